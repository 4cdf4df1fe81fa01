/*
 * Fills the router's route table for the app group by mapping each path string to a RouteMeta.
 * Each RouteMeta names the destination class, its route kind and any typed parameters the
 * destination accepts. The router passes its own map to loadInto, and each put adds or replaces
 * one entry keyed by the exact path as written, so a later put with the same key would overwrite
 * an earlier one. Most entries open activities, and three resolve to fragment classes. Every entry
 * passes the same priority and extras values, so none carries settings of its own beyond those.
 */
package com.alibaba.android.arouter.routes;

import basicmodule.invitefriend.view.InviteFriend;
import basicmodule.jiexininfo.view.JieXinInfo;
import basicmodule.jxhelp.view.JXHelp;
import basicmodule.login.view.LoginActivity;
import basicmodule.mainui.view.MainActivity;
import basicmodule.setting.view.Setting;
import basicmodule.userinfo.view.UserInfo;
import basicmodule.web.view.JXWeb;

import business.iotcar.carform.view.CarFormActivity;
import business.iotcar.carfunction.view.IOTCar;
import business.iotcar.carinputcode.view.JXCarInputcode;
import business.iotcar.createcar.view.CreateCarActivity;
import business.iothome.cat.addcat.view.AddCat;
import business.iothome.cat.inputcatnum.view.InputCatNum;
import business.iothome.cat.readysetting.view.ReadySetting;
import business.iothome.homedetail.view.HomeDetailActivity;
import business.iothome.homeform.view.HomeSceneActivity;
import business.iothome.homemodel.view.HomeModel;
import business.iotshop.QueryVideoRecord.view.QueryVideoRecord;
import business.iotshop.createshop.view.CreateShopActivity;
import business.iotshop.repairorder.repairorderlist.view.RepairOrderList;
import business.iotshop.shopform.view.ShopFormActivity;
import business.iotusual.initialiotfragment.view.InitialIOTFragment;
import business.usual.adddevices.sos.view.AddDevicesActivity;
import business.usual.associatescene.view.AssociateScene;
import business.usual.choosecity.view.ChooseCity;
import business.usual.createscence.view.CreateScence;
import business.usual.devicesstyle.view.DevicesStyle;
import business.usual.intelscence.view.IntelScence;
import business.usual.iotlock.bindlock.view.BindLockActivity;
import business.usual.iotsafe.safedetail.view.SafeDetail;
import business.usual.iotsafe.safelocation.view.SafeLocation;
import business.usual.keliudetail.view.KeLiuActivity;
import business.usual.scencemanage.view.SceneManageActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.app.main.equipment.EquipmentFragment;
import com.zalvara.edun.app.webview.EDunWebViewFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so loadInto can run more than once and simply re-puts the same 36 entries over
 * themselves.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are the route kind, the destination class, the lower-cased
    // path, the group name, a map from parameter names to type codes (or null when none are
    // listed), priority -1 and Integer.MIN_VALUE for extras. For example, key "/app/AddCat" is
    // stored with path "/app/addcat", so a lookup in this map must use the key's exact case while
    // the meta keeps the lower-cased form.
    atlas.put("/app/AddCat", RouteMeta.build(RouteType.ACTIVITY, AddCat.class, "/app/addcat", "app", null, -1, Integer.MIN_VALUE));
    // Each parameter map uses double-brace initialization: it is an anonymous HashMap subclass
    // that fills itself in its instance initializer, and because loadInto is an instance method,
    // that subclass also keeps a reference to this group object. Here auth and authDialog get
    // different codes, 8 and 0, so the router types their values differently when it converts
    // parameters for this route.
    atlas.put("/app/HomeModel", RouteMeta.build(RouteType.ACTIVITY, HomeModel.class, "/app/homemodel", "app", new HashMap<String, Integer>() {{put("auth", 8); put("authDialog", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/JxWeb", RouteMeta.build(RouteType.ACTIVITY, JXWeb.class, "/app/jxweb", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    // The sceneId name with code 3 recurs on InputCode, cat inputNum, cat ready and BlueTooth, so
    // all four routes type that parameter the same way.
    atlas.put("/app/car/InputCode", RouteMeta.build(RouteType.ACTIVITY, JXCarInputcode.class, "/app/car/inputcode", "app", new HashMap<String, Integer>() {{put("sceneId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/car/scene", RouteMeta.build(RouteType.ACTIVITY, CarFormActivity.class, "/app/car/scene", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/cat/inputNum", RouteMeta.build(RouteType.ACTIVITY, InputCatNum.class, "/app/cat/inputnum", "app", new HashMap<String, Integer>() {{put("sceneId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/cat/ready", RouteMeta.build(RouteType.ACTIVITY, ReadySetting.class, "/app/cat/ready", "app", new HashMap<String, Integer>() {{put("sceneId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/choosecity", RouteMeta.build(RouteType.ACTIVITY, ChooseCity.class, "/app/choosecity", "app", null, -1, Integer.MIN_VALUE));
    // Create car and create shop each accept only targetUrl with code 8, the same code that auth
    // carries on HomeModel.
    atlas.put("/app/create/car", RouteMeta.build(RouteType.ACTIVITY, CreateCarActivity.class, "/app/create/car", "app", new HashMap<String, Integer>() {{put("targetUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/create/shop", RouteMeta.build(RouteType.ACTIVITY, CreateShopActivity.class, "/app/create/shop", "app", new HashMap<String, Integer>() {{put("targetUrl", 8); }}, -1, Integer.MIN_VALUE));
    // Two names share code 3 here, and HashMap iteration order does not matter because each code
    // is read by its own key.
    atlas.put("/app/equipment/BlueTooth", RouteMeta.build(RouteType.ACTIVITY, BindLockActivity.class, "/app/equipment/bluetooth", "app", new HashMap<String, Integer>() {{put("sceneType", 3); put("sceneId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/function/adddevices", RouteMeta.build(RouteType.ACTIVITY, AddDevicesActivity.class, "/app/function/adddevices", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/function/createscence", RouteMeta.build(RouteType.ACTIVITY, CreateScence.class, "/app/function/createscence", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/function/devicesstyle", RouteMeta.build(RouteType.ACTIVITY, DevicesStyle.class, "/app/function/devicesstyle", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/function/scencemanage", RouteMeta.build(RouteType.ACTIVITY, SceneManageActivity.class, "/app/function/scencemanage", "app", null, -1, Integer.MIN_VALUE));
    // A FRAGMENT route resolves to a fragment class instead of an activity to start; together with
    // InitialIOTFragment and EDunWebViewFragment, this is one of the group's three fragment
    // entries.
    atlas.put("/app/home/equipment", RouteMeta.build(RouteType.FRAGMENT, EquipmentFragment.class, "/app/home/equipment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/home/initIot", RouteMeta.build(RouteType.FRAGMENT, InitialIOTFragment.class, "/app/home/initiot", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/home/scene", RouteMeta.build(RouteType.ACTIVITY, HomeSceneActivity.class, "/app/home/scene", "app", new HashMap<String, Integer>() {{put("accountType", 3); }}, -1, Integer.MIN_VALUE));
    // Lists three parameters: the auth and authDialog pair with the same codes as HomeModel, plus
    // homeList with code 9.
    atlas.put("/app/homeDetail", RouteMeta.build(RouteType.ACTIVITY, HomeDetailActivity.class, "/app/homedetail", "app", new HashMap<String, Integer>() {{put("auth", 8); put("authDialog", 0); put("homeList", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/invite", RouteMeta.build(RouteType.ACTIVITY, InviteFriend.class, "/app/invite", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/iotCar", RouteMeta.build(RouteType.ACTIVITY, IOTCar.class, "/app/iotcar", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/iotsafe/detail", RouteMeta.build(RouteType.ACTIVITY, SafeDetail.class, "/app/iotsafe/detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/zalvara", RouteMeta.build(RouteType.ACTIVITY, JieXinInfo.class, "/app/zalvara", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/jxhelp", RouteMeta.build(RouteType.ACTIVITY, JXHelp.class, "/app/jxhelp", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/keLiuDetail", RouteMeta.build(RouteType.ACTIVITY, KeLiuActivity.class, "/app/keliudetail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/query/video", RouteMeta.build(RouteType.ACTIVITY, QueryVideoRecord.class, "/app/query/video", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/repair", RouteMeta.build(RouteType.ACTIVITY, RepairOrderList.class, "/app/repair", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/safeLocation", RouteMeta.build(RouteType.ACTIVITY, SafeLocation.class, "/app/safelocation", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/scene/Associate", RouteMeta.build(RouteType.ACTIVITY, AssociateScene.class, "/app/scene/associate", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/scene/IntelScene", RouteMeta.build(RouteType.ACTIVITY, IntelScence.class, "/app/scene/intelscene", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, Setting.class, "/app/setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/shop/scene", RouteMeta.build(RouteType.ACTIVITY, ShopFormActivity.class, "/app/shop/scene", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/user/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/user/userinfo", RouteMeta.build(RouteType.ACTIVITY, UserInfo.class, "/app/user/userinfo", "app", null, -1, Integer.MIN_VALUE));
    // This is the last fragment entry, and the order of puts has no effect here because every key
    // in this group is distinct.
    atlas.put("/app/webView", RouteMeta.build(RouteType.FRAGMENT, EDunWebViewFragment.class, "/app/webview", "app", null, -1, Integer.MIN_VALUE));
  }
}
