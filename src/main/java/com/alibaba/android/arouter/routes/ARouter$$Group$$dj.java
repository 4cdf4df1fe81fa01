/*
 * Fills the route table for the dj group by mapping each path to a destination class, with 15
 * activity routes and 7 fragment routes. loadInto stores each entry under its mixed-case key with
 * a lower-cased path. Maps attached to some entries tell the router which parameter names a
 * destination accepts and which type code each one carries. Five routes (add, configNet, enter,
 * scan and searchDevice) declare the same single parameter, deviceBindData with code 9, so each of
 * them accepts that value the same way.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renrivio.zalvara.lock.dj.description.DjLockDescriptionActivity;
import com.renrivio.zalvara.lock.dj.dialog.PasswordModifyDialog;
import com.renrivio.zalvara.lock.dj.dialog.PasswordSettingDialog;
import com.renrivio.zalvara.lock.dj.dialog.RemoteUnlockDialog;
import com.renrivio.zalvara.lock.dj.dialog.SystemSecretChooserDialog;
import com.renrivio.zalvara.lock.dj.dialog.SystemSecretDialog;
import com.renrivio.zalvara.lock.dj.dialog.UnLockPasswordDialog;
import com.renrivio.zalvara.lock.dj.esptouch.DjGateWayConfigNetActivity;
import com.renrivio.zalvara.lock.dj.gateway.DjEnterGateWayActivity;
import com.renrivio.zalvara.lock.dj.gateway.DjScanGateWayActivity;
import com.renrivio.zalvara.lock.dj.gateway.DjSearchDeviceActivity;
import com.renrivio.zalvara.lock.dj.lock.AddDjLockActivity;
import com.renrivio.zalvara.lock.dj.lock.DjEnterLockActivity;
import com.renrivio.zalvara.lock.dj.lock.DjScanLockActivity;
import com.renrivio.zalvara.lock.dj.manager.DjLockManagerActivity;
import com.renrivio.zalvara.lock.dj.password.GeneratePasswordActivity;
import com.renrivio.zalvara.lock.dj.secret.ScanLockCodeActivity;
import com.renrivio.zalvara.lock.dj.secret.SystemSecretModifyActivity;
import com.renrivio.zalvara.lock.dj.settings.DjSettingsActivity;
import com.renrivio.zalvara.lock.dj.test.DjTestActivity;
import com.renrivio.zalvara.lock.dj.user.UserManagerActivity;
import com.renrivio.zalvara.lock.dj.user.UserNameDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields like the other groups, so calling loadInto again just re-puts the same 22
 * entries.
 */
public class ARouter$$Group$$dj implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // deviceBindData carries code 9, which differs from codes 3 and 8 used by most other
    // parameters in this group, so the router handles it as a different kind of value.
    atlas.put("/dj/lock/add", RouteMeta.build(RouteType.ACTIVITY, AddDjLockActivity.class, "/dj/lock/add", "dj", new HashMap<String, Integer>() {{put("deviceBindData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/configNet", RouteMeta.build(RouteType.ACTIVITY, DjGateWayConfigNetActivity.class, "/dj/lock/confignet", "dj", new HashMap<String, Integer>() {{put("deviceBindData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/description", RouteMeta.build(RouteType.ACTIVITY, DjLockDescriptionActivity.class, "/dj/lock/description", "dj", null, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/enter", RouteMeta.build(RouteType.ACTIVITY, DjEnterLockActivity.class, "/dj/lock/enter", "dj", new HashMap<String, Integer>() {{put("deviceBindData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/enterGateWayNum", RouteMeta.build(RouteType.ACTIVITY, DjEnterGateWayActivity.class, "/dj/lock/entergatewaynum", "dj", null, -1, Integer.MIN_VALUE));
    // Here deviceId has code 8, while manager, setting and systemSecret declare deviceId with code
    // 3, so the same name is typed differently depending on which route receives it.
    atlas.put("/dj/lock/generatePassword", RouteMeta.build(RouteType.ACTIVITY, GeneratePasswordActivity.class, "/dj/lock/generatepassword", "dj", new HashMap<String, Integer>() {{put("deviceId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/lockCode", RouteMeta.build(RouteType.ACTIVITY, ScanLockCodeActivity.class, "/dj/lock/lockcode", "dj", null, -1, Integer.MIN_VALUE));
    // This map is the group's largest, with six names: lockNum and gateWayNum use code 8 here and
    // on setting, while homeId and deviceId use code 3.
    atlas.put("/dj/lock/manager", RouteMeta.build(RouteType.ACTIVITY, DjLockManagerActivity.class, "/dj/lock/manager", "dj", new HashMap<String, Integer>() {{put("lockId", 8); put("lockNum", 8); put("deviceCode", 8); put("homeId", 3); put("deviceId", 3); put("gateWayNum", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/passwordModify", RouteMeta.build(RouteType.FRAGMENT, PasswordSettingDialog.class, "/dj/lock/passwordmodify", "dj", null, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/passwordSetting", RouteMeta.build(RouteType.FRAGMENT, PasswordModifyDialog.class, "/dj/lock/passwordsetting", "dj", null, -1, Integer.MIN_VALUE));
    // Dialog classes are registered as FRAGMENT routes, so navigation builds an instance of the
    // class and hands it back to the caller instead of starting an activity.
    atlas.put("/dj/lock/remoteUnlock", RouteMeta.build(RouteType.FRAGMENT, RemoteUnlockDialog.class, "/dj/lock/remoteunlock", "dj", null, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/scan", RouteMeta.build(RouteType.ACTIVITY, DjScanLockActivity.class, "/dj/lock/scan", "dj", new HashMap<String, Integer>() {{put("deviceBindData", 9); }}, -1, Integer.MIN_VALUE));
    // Declares sceneType and sceneId, both with code 3, which is the same pair the app group's
    // BlueTooth route uses.
    atlas.put("/dj/lock/scanQrCode", RouteMeta.build(RouteType.ACTIVITY, DjScanGateWayActivity.class, "/dj/lock/scanqrcode", "dj", new HashMap<String, Integer>() {{put("sceneType", 3); put("sceneId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/searchDevice", RouteMeta.build(RouteType.ACTIVITY, DjSearchDeviceActivity.class, "/dj/lock/searchdevice", "dj", new HashMap<String, Integer>() {{put("deviceBindData", 9); }}, -1, Integer.MIN_VALUE));
    // This map holds five names: deviceType, role and deviceId use code 3, and lockNum and
    // gateWayNum use code 8.
    atlas.put("/dj/lock/setting", RouteMeta.build(RouteType.ACTIVITY, DjSettingsActivity.class, "/dj/lock/setting", "dj", new HashMap<String, Integer>() {{put("deviceType", 3); put("role", 3); put("lockNum", 8); put("deviceId", 3); put("gateWayNum", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/systemDialogChooser", RouteMeta.build(RouteType.FRAGMENT, SystemSecretChooserDialog.class, "/dj/lock/systemdialogchooser", "dj", null, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/systemSecret", RouteMeta.build(RouteType.ACTIVITY, SystemSecretModifyActivity.class, "/dj/lock/systemsecret", "dj", new HashMap<String, Integer>() {{put("deviceType", 3); put("deviceId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/systemSecretDialog", RouteMeta.build(RouteType.FRAGMENT, SystemSecretDialog.class, "/dj/lock/systemsecretdialog", "dj", null, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/test", RouteMeta.build(RouteType.ACTIVITY, DjTestActivity.class, "/dj/lock/test", "dj", null, -1, Integer.MIN_VALUE));
    atlas.put("/dj/lock/unlockPassword", RouteMeta.build(RouteType.FRAGMENT, UnLockPasswordDialog.class, "/dj/lock/unlockpassword", "dj", null, -1, Integer.MIN_VALUE));
    // isOwner is the only parameter in this group with code 0.
    atlas.put("/dj/lock/userManager", RouteMeta.build(RouteType.ACTIVITY, UserManagerActivity.class, "/dj/lock/usermanager", "dj", new HashMap<String, Integer>() {{put("isOwner", 0); put("deviceStatusId", 3); put("gatewayUserId", 3); }}, -1, Integer.MIN_VALUE));
    // Every key in this group starts with "/dj/lock/", and each entry names the same dj group in
    // its fourth argument.
    atlas.put("/dj/lock/userName", RouteMeta.build(RouteType.FRAGMENT, UserNameDialog.class, "/dj/lock/username", "dj", null, -1, Integer.MIN_VALUE));
  }
}
