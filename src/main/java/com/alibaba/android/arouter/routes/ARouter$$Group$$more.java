/*
 * Puts one fragment route, /more/home/finder, into the caller's map for FinderFragment in group
 * "more"; its key and stored path match exactly and it declares no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.more.finder.FinderFragment;

import java.util.Map;

public class ARouter$$Group$$more implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/more/home/finder", RouteMeta.build(RouteType.FRAGMENT, FinderFragment.class, "/more/home/finder", "more", null, -1, -2147483648));
  }
}
