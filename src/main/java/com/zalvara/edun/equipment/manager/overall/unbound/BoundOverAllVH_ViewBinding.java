/*
 * Connects BoundOverAllVH's seven view fields to views found by id in the row layout, and nulls
 * them on unbind so the holder stops referencing them. Each lookup requires the view to exist with
 * the given type and names the field in its error otherwise.
 */
package com.zalvara.edun.equipment.manager.overall.unbound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class BoundOverAllVH_ViewBinding implements Unbinder {
  private BoundOverAllVH target;

  @UiThread
  public BoundOverAllVH_ViewBinding(BoundOverAllVH target, View source) {
    this.target = target;

    // These lookups use R ids, while the holder's annotations name the same ids through R2.
    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
    target.mTvEquipmentClass = Utils.findRequiredViewAsType(source, R.id.tv_equipment_class, "field 'mTvEquipmentClass'", TextView.class);
    target.mTvEquipmentSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_equipment_serial_num, "field 'mTvEquipmentSerialNum'", TextView.class);
    target.mTvEquipmentTime = Utils.findRequiredViewAsType(source, R.id.tv_equipment_time, "field 'mTvEquipmentTime'", TextView.class);
    target.mTvBindScene = Utils.findRequiredViewAsType(source, R.id.tv_bind_scene, "field 'mTvBindScene'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_equipment_img, "field 'mIvLogo'", ImageView.class);
    target.mIvEditName = Utils.findRequiredViewAsType(source, R.id.iv_edit_name, "field 'mIvEditName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundOverAllVH target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentName = null;
    target.mTvEquipmentClass = null;
    target.mTvEquipmentSerialNum = null;
    target.mTvEquipmentTime = null;
    target.mTvBindScene = null;
    target.mIvLogo = null;
    target.mIvEditName = null;
  }
}
