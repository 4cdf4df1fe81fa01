/*
 * Registers the eid group's three routes, two activities and one provider; only the identity step
 * route declares typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlerix.eid.mvp.ui.activity.LoginActivity;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;
import com.ixlerix.eid.provider.url.UrlProviderImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$eid implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares five parameters: deviceType, deviceId and homeId use code 3, source uses code 8 and
    // isUploadIdCardInfo uses code 0, so the router types each value by its own code.
    atlas.put("/eid/IdeGatStep1", RouteMeta.build(RouteType.ACTIVITY, IdeGatStep1Activity.class, "/eid/idegatstep1", "eid", new HashMap<String, Integer>() {{put("deviceType", 3); put("isUploadIdCardInfo", 0); put("source", 8); put("deviceId", 3); put("homeId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/eid/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/eid/login", "eid", null, -1, Integer.MIN_VALUE));
    atlas.put("/eid/provide/url", RouteMeta.build(RouteType.PROVIDER, UrlProviderImpl.class, "/eid/provide/url", "eid", null, -1, Integer.MIN_VALUE));
  }
}
