/*
 * Registers one fragment route for the dialog group, and its path keeps a trailing slash.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.service.dialog.HintEquipmentDialog;

import java.util.Map;

public class ARouter$$Group$$dialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group all match exactly, including the trailing slash, so a lookup must
    // include that slash.
    atlas.put("/dialog/title/", RouteMeta.build(RouteType.FRAGMENT, HintEquipmentDialog.class, "/dialog/title/", "dialog", null, -1, Integer.MIN_VALUE));
  }
}
