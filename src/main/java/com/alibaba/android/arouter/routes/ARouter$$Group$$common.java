/*
 * Registers the common group's two routes: an activity, and a provider that the router resolves as
 * a service object instead of a screen to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.common.http.config.provider.url.HttpUrlProvider;
import com.zalvara.edun.common.qrcode.ScanQRCodeActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/ScanQRCode", RouteMeta.build(RouteType.ACTIVITY, ScanQRCodeActivity.class, "/common/scanqrcode", "common", null, -1, Integer.MIN_VALUE));
    // A PROVIDER entry uses the same build signature as an activity entry; only the route type
    // tells the router to instantiate the class as a service.
    atlas.put("/common/provider/url", RouteMeta.build(RouteType.PROVIDER, HttpUrlProvider.class, "/common/provider/url", "common", null, -1, Integer.MIN_VALUE));
  }
}
