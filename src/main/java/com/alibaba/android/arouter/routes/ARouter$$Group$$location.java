/*
 * Adds a single provider route, /location/provider/location, mapping to LocationProvider in group
 * "location" with no extras and the same fixed trailing values as the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.loc.provider.LocationProvider;

import java.util.Map;

public class ARouter$$Group$$location implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/location/provider/location", RouteMeta.build(RouteType.PROVIDER, LocationProvider.class, "/location/provider/location", "location", null, -1, -2147483648));
  }
}
