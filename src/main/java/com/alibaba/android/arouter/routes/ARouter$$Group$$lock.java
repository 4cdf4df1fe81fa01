/*
 * Registers three activity routes for the "lock" group into the caller's map. The target classes
 * sit in the home lock gateway package but are filed under group "lock", matching the /lock prefix
 * of their keys. Keys keep their capitals while the stored paths are lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.home.lock.gateway.BindLockActivity;
import com.zalvara.edun.home.lock.gateway.EnterGateWayQRCodeActivity;
import com.zalvara.edun.home.lock.gateway.SearchFacilityActivity;

import java.util.Map;

public class ARouter$$Group$$lock implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lock/BindLock", RouteMeta.build(RouteType.ACTIVITY, BindLockActivity.class, "/lock/bindlock", "lock", new java.util.HashMap<String, Integer>(){{put("GateWayNum", 8); }}, -1, -2147483648));
    // LockType takes code 3 here, the same code /home/GateWayQRCode gives it.
    atlas.put("/lock/GateWayAccretion", RouteMeta.build(RouteType.ACTIVITY, EnterGateWayQRCodeActivity.class, "/lock/gatewayaccretion", "lock", new java.util.HashMap<String, Integer>(){{put("LockType", 3); }}, -1, -2147483648));
    atlas.put("/lock/SearchFacility", RouteMeta.build(RouteType.ACTIVITY, SearchFacilityActivity.class, "/lock/searchfacility", "lock", new java.util.HashMap<String, Integer>(){{put("GateWayNum", 8); }}, -1, -2147483648));
  }
}
