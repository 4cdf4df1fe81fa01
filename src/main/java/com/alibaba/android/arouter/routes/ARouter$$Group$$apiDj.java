/*
 * Registers one provider route for the apidj group by writing a single path-to-RouteMeta entry
 * into the map the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.lockdj.core.provider.DJLoginProvider;

import java.util.Map;

public class ARouter$$Group$$apiDj implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case "/apiDj/..." path, while the stored path and group name are
    // lower-cased.
    atlas.put("/apiDj/dj/lock/provider/login", RouteMeta.build(RouteType.PROVIDER, DJLoginProvider.class, "/apidj/dj/lock/provider/login", "apidj", null, -1, Integer.MIN_VALUE));
  }
}
