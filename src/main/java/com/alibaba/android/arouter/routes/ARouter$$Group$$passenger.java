/*
 * Registers the "passenger" group with two routes. The activity route declares configId, shopId
 * and deviceId, all with code 3. The fragment route declares no extras. Both are built with the
 * same priority and extra values as every other route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.passager.PassengerSettingActivity;
import com.zalvara.edun.passager.PassengerSettingFragment;

import java.util.Map;

public class ARouter$$Group$$passenger implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/passenger/setting/act", RouteMeta.build(RouteType.ACTIVITY, PassengerSettingActivity.class, "/passenger/setting/act", "passenger", new java.util.HashMap<String, Integer>(){{put("configId", 3); put("shopId", 3); put("deviceId", 3); }}, -1, -2147483648));
    atlas.put("/passenger/setting/fragment", RouteMeta.build(RouteType.FRAGMENT, PassengerSettingFragment.class, "/passenger/setting/fragment", "passenger", null, -1, -2147483648));
  }
}
