/*
 * Fills the caller's route table with the "home" group: activity routes, fragment routes and one
 * provider route, each stored under a path key together with its class, group name and expected
 * extras. Lookups in this table match the map key. Many keys here mix case (for example
 * /home/CapturePalm), while the path handed to RouteMeta.build is the same string lower-cased.
 * Extras are listed as name-to-code maps, and routes with none pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.home.diagnosis.HealthHomeActivity;
import com.zalvara.edun.home.diagnosis.camera.CapturePalmActivity;
import com.zalvara.edun.home.diagnosis.detail.ReportSuccessActivity;
import com.zalvara.edun.home.diagnosis.list.ReportListActivity;
import com.zalvara.edun.home.diagnosis.result.ReportFailureActivity;
import com.zalvara.edun.home.diagnosis.result.ReportSubmitActivity;
import com.zalvara.edun.home.diagnosis.submit.CaptureDialogFragment;
import com.zalvara.edun.home.diagnosis.submit.HealthTestActivity;
import com.zalvara.edun.home.diagnosis.submit.SexDialogFragment;
import com.zalvara.edun.home.diagnosis.submit.TimeDialogFragment;
import com.zalvara.edun.home.diagnosis.tutorial.UsageTutorialActivity;
import com.zalvara.edun.home.dialog.DialogFragment1;
import com.zalvara.edun.home.dialog.DialogFragment3;
import com.zalvara.edun.home.dialog.DialogFragment4;
import com.zalvara.edun.home.equipment.AddEquipmentActivity;
import com.zalvara.edun.home.equipment.LockListDialog;
import com.zalvara.edun.home.equipment.add.ScanAddEquipmentActivity;
import com.zalvara.edun.home.gallery.AffirmDeleteDialog;
import com.zalvara.edun.home.gallery.PalmPreviewActivity;
import com.zalvara.edun.home.home.create.CreateHomeActivity;
import com.zalvara.edun.home.lock.auth.UserAddActivity;
import com.zalvara.edun.home.lock.list.LockListActivity;
import com.zalvara.edun.home.lock.lock.EnterLockQRCodeActivity;
import com.zalvara.edun.home.lock.lock.LockAddActivity;
import com.zalvara.edun.home.lock.manager.LockManagerActivity;
import com.zalvara.edun.home.lock.qrcode.ScanGateWayQRCodeActivity;
import com.zalvara.edun.home.lock.qrcode.ScanLockQRCodeActivity;
import com.zalvara.edun.home.lock.settings.LockSettingsActivity;
import com.zalvara.edun.home.scene.LinkSceneActivity;
import com.zalvara.edun.home.url.AuthUrlProvider;

import java.util.Map;

/**
 * No fields and no state; every call to loadInto writes the same 30 entries.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * An entry already in the atlas under the same key is replaced by put, not merged.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is /home/AffirmDelete but the stored path is /home/affirmdelete, so a lookup on the
    // lower-case form would miss this entry in the map.
    atlas.put("/home/AffirmDelete", RouteMeta.build(RouteType.FRAGMENT, AffirmDeleteDialog.class, "/home/affirmdelete", "home", null, -1, -2147483648));
    atlas.put("/home/CaptureDialogFragment", RouteMeta.build(RouteType.FRAGMENT, CaptureDialogFragment.class, "/home/capturedialogfragment", "home", null, -1, -2147483648));
    // captureFlag uses code 3 and capture uses code 8, so the two extras are read as different
    // kinds of value.
    atlas.put("/home/CapturePalm", RouteMeta.build(RouteType.ACTIVITY, CapturePalmActivity.class, "/home/capturepalm", "home", new java.util.HashMap<String, Integer>(){{put("captureFlag", 3); put("capture", 8); }}, -1, -2147483648));
    atlas.put("/home/Equipment", RouteMeta.build(RouteType.ACTIVITY, AddEquipmentActivity.class, "/home/equipment", "home", null, -1, -2147483648));
    atlas.put("/home/GateWayQRCode", RouteMeta.build(RouteType.ACTIVITY, ScanGateWayQRCodeActivity.class, "/home/gatewayqrcode", "home", new java.util.HashMap<String, Integer>(){{put("LockType", 3); }}, -1, -2147483648));
    atlas.put("/home/HealthHome", RouteMeta.build(RouteType.ACTIVITY, HealthHomeActivity.class, "/home/healthhome", "home", null, -1, -2147483648));
    // report carries code 9, a code shared only with state on /home/ReportFailure. edit and
    // previewReport share code 0, and r_id has code 3 as on every other report route.
    atlas.put("/home/HealthTest", RouteMeta.build(RouteType.ACTIVITY, HealthTestActivity.class, "/home/healthtest", "home", new java.util.HashMap<String, Integer>(){{put("edit", 0); put("report", 9); put("r_id", 3); put("previewReport", 0); }}, -1, -2147483648));
    atlas.put("/home/LockQRCode", RouteMeta.build(RouteType.ACTIVITY, ScanLockQRCodeActivity.class, "/home/lockqrcode", "home", null, -1, -2147483648));
    atlas.put("/home/PalmPreview", RouteMeta.build(RouteType.ACTIVITY, PalmPreviewActivity.class, "/home/palmpreview", "home", new java.util.HashMap<String, Integer>(){{put("curPos", 3); put("hide", 0); }}, -1, -2147483648));
    atlas.put("/home/QRCode/AddEquipment", RouteMeta.build(RouteType.ACTIVITY, ScanAddEquipmentActivity.class, "/home/qrcode/addequipment", "home", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("gateName", 8); }}, -1, -2147483648));
    atlas.put("/home/ReportFailure", RouteMeta.build(RouteType.ACTIVITY, ReportFailureActivity.class, "/home/reportfailure", "home", new java.util.HashMap<String, Integer>(){{put("state", 9); put("r_id", 3); }}, -1, -2147483648));
    atlas.put("/home/ReportList", RouteMeta.build(RouteType.ACTIVITY, ReportListActivity.class, "/home/reportlist", "home", null, -1, -2147483648));
    atlas.put("/home/ReportSubmit", RouteMeta.build(RouteType.ACTIVITY, ReportSubmitActivity.class, "/home/reportsubmit", "home", new java.util.HashMap<String, Integer>(){{put("r_id", 3); }}, -1, -2147483648));
    atlas.put("/home/ReportSuccess", RouteMeta.build(RouteType.ACTIVITY, ReportSuccessActivity.class, "/home/reportsuccess", "home", new java.util.HashMap<String, Integer>(){{put("r_id", 3); }}, -1, -2147483648));
    atlas.put("/home/SexDialogFragment", RouteMeta.build(RouteType.FRAGMENT, SexDialogFragment.class, "/home/sexdialogfragment", "home", null, -1, -2147483648));
    atlas.put("/home/TimeDialogFragment", RouteMeta.build(RouteType.FRAGMENT, TimeDialogFragment.class, "/home/timedialogfragment", "home", null, -1, -2147483648));
    atlas.put("/home/UsageTutorial", RouteMeta.build(RouteType.ACTIVITY, UsageTutorialActivity.class, "/home/usagetutorial", "home", new java.util.HashMap<String, Integer>(){{put("u_t", 0); }}, -1, -2147483648));
    // Seven extras, the longest list in this group. viewid is the only one with code 8 and
    // isFinish the only one with code 0.
    atlas.put("/home/auth/userAdd", RouteMeta.build(RouteType.ACTIVITY, UserAddActivity.class, "/home/auth/useradd", "home", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("viewid", 8); put("sceneType", 3); put("accountType", 3); put("isFinish", 0); put("homeId", 3); put("deviceId", 3); }}, -1, -2147483648));
    // deviceId has code 8 here but code 3 on /home/auth/userAdd, so the same extra name is read as
    // a different kind of value depending on which screen is opened.
    atlas.put("/home/createHome", RouteMeta.build(RouteType.ACTIVITY, CreateHomeActivity.class, "/home/createhome", "home", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("deviceId", 8); }}, -1, -2147483648));
    // Dialog4 keeps a capital D in its key while dialog1 and dialog3 are lower case; each key is
    // matched exactly as written.
    atlas.put("/home/dialog/Dialog4", RouteMeta.build(RouteType.FRAGMENT, DialogFragment4.class, "/home/dialog/dialog4", "home", null, -1, -2147483648));
    atlas.put("/home/dialog/dialog1", RouteMeta.build(RouteType.FRAGMENT, DialogFragment1.class, "/home/dialog/dialog1", "home", null, -1, -2147483648));
    atlas.put("/home/dialog/dialog3", RouteMeta.build(RouteType.FRAGMENT, DialogFragment3.class, "/home/dialog/dialog3", "home", null, -1, -2147483648));
    atlas.put("/home/equipment/LockList", RouteMeta.build(RouteType.FRAGMENT, LockListDialog.class, "/home/equipment/locklist", "home", null, -1, -2147483648));
    atlas.put("/home/lock/AddLock", RouteMeta.build(RouteType.ACTIVITY, LockAddActivity.class, "/home/lock/addlock", "home", null, -1, -2147483648));
    atlas.put("/home/lock/EnterLockNum", RouteMeta.build(RouteType.ACTIVITY, EnterLockQRCodeActivity.class, "/home/lock/enterlocknum", "home", null, -1, -2147483648));
    // LockType has code 3, the same as the LockType extra of /home/GateWayQRCode, while GateWayNum
    // and LockId use 8.
    atlas.put("/home/lock/list", RouteMeta.build(RouteType.ACTIVITY, LockListActivity.class, "/home/lock/list", "home", new java.util.HashMap<String, Integer>(){{put("GateWayNum", 8); put("LockId", 8); put("LockType", 3); }}, -1, -2147483648));
    atlas.put("/home/lock/manager", RouteMeta.build(RouteType.ACTIVITY, LockManagerActivity.class, "/home/lock/manager", "home", null, -1, -2147483648));
    // lockNum and gateWayNum start lower case, unlike LockType and GateWayNum on other routes, and
    // extra names are matched case-sensitively.
    atlas.put("/home/lock/settings", RouteMeta.build(RouteType.ACTIVITY, LockSettingsActivity.class, "/home/lock/settings", "home", new java.util.HashMap<String, Integer>(){{put("lockNum", 8); put("gateWayNum", 8); }}, -1, -2147483648));
    // The only provider route in this group: AuthUrlProvider is registered with the provider type
    // and no extras, unlike the activity and fragment entries around it.
    atlas.put("/home/provider/url", RouteMeta.build(RouteType.PROVIDER, AuthUrlProvider.class, "/home/provider/url", "home", null, -1, -2147483648));
    // flag uses code 0 while isChange uses code 3, and deviceId again uses code 8, as on
    // /home/createHome.
    atlas.put("/home/scene/LinkScene", RouteMeta.build(RouteType.ACTIVITY, LinkSceneActivity.class, "/home/scene/linkscene", "home", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("flag", 0); put("deviceId", 8); put("isChange", 3); }}, -1, -2147483648));
  }
}
