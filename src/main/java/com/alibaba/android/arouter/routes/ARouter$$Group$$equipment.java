/*
 * Registers every route of the "equipment" group into a map supplied by the caller, so that a path
 * string can be resolved to an activity or fragment class plus the extras it accepts. Each put
 * pairs a lookup key with a RouteMeta built from the route type, the target class, a lower-cased
 * copy of the path, the group name, a parameter map and two fixed trailing values. Activity routes
 * carry a map from extra name to an integer type code. Fragment routes pass null because they
 * declare no extras. The class keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvara.edun.equipment.add.dialog.ApplyEquipmentDialog;
import com.zalvara.edun.equipment.apply.ApplyEquipmentActivity;
import com.zalvara.edun.equipment.apply.ApplyEquipmentFragment;
import com.zalvara.edun.equipment.description.DescriptionActivity;
import com.zalvara.edun.equipment.description.DjLockFragment;
import com.zalvara.edun.equipment.description.EquipmentFragmentImpl;
import com.zalvara.edun.equipment.manager.overall.EquipmentManagerOverallActivity;
import com.zalvara.edun.equipment.manager.overall.bound.UnboundOverallFragment;
import com.zalvara.edun.equipment.manager.overall.unbound.BoundOverAllFragment;
import com.zalvara.edun.equipment.manager.part.EquipmentManagerActivity;
import com.zalvara.edun.equipment.manager.part.bound.PartBoundFragment;
import com.zalvara.edun.equipment.manager.part.unbound.PartUnBoundFragment;
import com.zalvara.edun.equipment.manager.permission.PermissionManagerActivity;
import com.zalvara.edun.equipment.name.EditEquipmentNameActivity;
import com.zalvara.edun.equipment.permission.PermissionToggleActivity;
import com.zalvara.edun.equipment.permission.PermissionToggleFragment;
import com.zalvara.edun.equipment.scan.ScanEquipmentActivity;
import com.zalvara.edun.equipment.sort.EquipmentSortActivity;
import com.zalvara.edun.equipment.type.EquipmentListActivity;
import com.zalvara.edun.equipment.video.ChannelSortActivity;
import com.zalvara.edun.equipment.video.ChannelSortFragment;

import java.util.Map;

/**
 * Stateless, so loading the group again only rewrites the same keys with entries built from the
 * same arguments.
 */
public class ARouter$$Group$$equipment implements IRouteGroup {
  /**
   * Map.put replaces whatever is already stored under a key, so a key repeated here or written by
   * another group into the same map leaves only the last entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap subclass fills the parameter map in its instance initializer, with the
    // extra name as key and a type code as value, here deviceType with code 3. The last two
    // arguments, -1 and Integer.MIN_VALUE, fill the priority and extra slots and are the same for
    // every route in this file.
    atlas.put("/equipment/apply", RouteMeta.build(RouteType.ACTIVITY, ApplyEquipmentActivity.class, "/equipment/apply", "equipment", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); }}, -1, -2147483648));
    atlas.put("/equipment/apply/equipment", RouteMeta.build(RouteType.FRAGMENT, ApplyEquipmentDialog.class, "/equipment/apply/equipment", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/apply/fragment", RouteMeta.build(RouteType.FRAGMENT, ApplyEquipmentFragment.class, "/equipment/apply/fragment", "equipment", null, -1, -2147483648));
    // All three extras share code 3, so DescriptionActivity reads deviceType, sceneType and
    // sceneId as the same kind of value.
    atlas.put("/equipment/description", RouteMeta.build(RouteType.ACTIVITY, DescriptionActivity.class, "/equipment/description", "equipment", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("sceneType", 3); put("sceneId", 3); }}, -1, -2147483648));
    atlas.put("/equipment/description/impl", RouteMeta.build(RouteType.FRAGMENT, EquipmentFragmentImpl.class, "/equipment/description/impl", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/description/lock", RouteMeta.build(RouteType.FRAGMENT, DjLockFragment.class, "/equipment/description/lock", "equipment", null, -1, -2147483648));
    // Six extras, the most of any equipment route: deviceType, sceneType and deviceId use 3,
    // serialNum and deviceName use 8, and isBound uses 0, so names with the same code are read the
    // same way.
    atlas.put("/equipment/edit/name", RouteMeta.build(RouteType.ACTIVITY, EditEquipmentNameActivity.class, "/equipment/edit/name", "equipment", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("serialNum", 8); put("sceneType", 3); put("isBound", 0); put("deviceId", 3); put("deviceName", 8); }}, -1, -2147483648));
    // unBoundOnly and boundOnly both use code 0, while /equipment/overall/manager accepts only
    // unBoundOnly.
    atlas.put("/equipment/manager", RouteMeta.build(RouteType.ACTIVITY, EquipmentManagerActivity.class, "/equipment/manager", "equipment", new java.util.HashMap<String, Integer>(){{put("unBoundOnly", 0); put("boundOnly", 0); put("sceneType", 3); put("homeId", 3); }}, -1, -2147483648));
    atlas.put("/equipment/overall/bound", RouteMeta.build(RouteType.FRAGMENT, BoundOverAllFragment.class, "/equipment/overall/bound", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/overall/manager", RouteMeta.build(RouteType.ACTIVITY, EquipmentManagerOverallActivity.class, "/equipment/overall/manager", "equipment", new java.util.HashMap<String, Integer>(){{put("unBoundOnly", 0); }}, -1, -2147483648));
    atlas.put("/equipment/overall/unbound", RouteMeta.build(RouteType.FRAGMENT, UnboundOverallFragment.class, "/equipment/overall/unbound", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/part/bound", RouteMeta.build(RouteType.FRAGMENT, PartBoundFragment.class, "/equipment/part/bound", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/part/unbound", RouteMeta.build(RouteType.FRAGMENT, PartUnBoundFragment.class, "/equipment/part/unbound", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/permission/manager", RouteMeta.build(RouteType.ACTIVITY, PermissionManagerActivity.class, "/equipment/permission/manager", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/scan", RouteMeta.build(RouteType.ACTIVITY, ScanEquipmentActivity.class, "/equipment/scan", "equipment", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("sceneType", 3); put("actionHint", 8); put("sceneId", 3); put("title", 8); }}, -1, -2147483648));
    // The key keeps the capital S of channelSort while the stored path is lower-cased; because the
    // atlas is keyed by the first string, only the mixed-case spelling finds this entry in the
    // map.
    atlas.put("/equipment/shop/channelSort", RouteMeta.build(RouteType.FRAGMENT, ChannelSortFragment.class, "/equipment/shop/channelsort", "equipment", null, -1, -2147483648));
    // Same case split as the fragment route above; the /act suffix separates this activity route,
    // which takes shopId and deviceId, from the fragment route.
    atlas.put("/equipment/shop/channelSort/act", RouteMeta.build(RouteType.ACTIVITY, ChannelSortActivity.class, "/equipment/shop/channelsort/act", "equipment", new java.util.HashMap<String, Integer>(){{put("shopId", 3); put("deviceId", 3); }}, -1, -2147483648));
    atlas.put("/equipment/sort/equipment_sort", RouteMeta.build(RouteType.ACTIVITY, EquipmentSortActivity.class, "/equipment/sort/equipment_sort", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/type/list", RouteMeta.build(RouteType.ACTIVITY, EquipmentListActivity.class, "/equipment/type/list", "equipment", new java.util.HashMap<String, Integer>(){{put("sceneId", 3); put("type", 3); }}, -1, -2147483648));
    // PermissionToggleFragment declares no extras; the next route, for PermissionToggleActivity,
    // declares four.
    atlas.put("/equipment/user/permission", RouteMeta.build(RouteType.FRAGMENT, PermissionToggleFragment.class, "/equipment/user/permission", "equipment", null, -1, -2147483648));
    atlas.put("/equipment/user/permission/manager", RouteMeta.build(RouteType.ACTIVITY, PermissionToggleActivity.class, "/equipment/user/permission/manager", "equipment", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("sceneType", 3); put("shopId", 3); put("deviceId", 3); }}, -1, -2147483648));
  }
}
