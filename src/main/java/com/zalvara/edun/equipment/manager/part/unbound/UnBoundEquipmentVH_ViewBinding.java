/*
 * Finds the seven row views by id in the inflated item view and assigns them to the holder's
 * fields: the name, class, serial number and time texts, the bind-scene text, the device image and
 * the edit-name icon. findRequiredViewAsType throws when a view is missing or has another type, so
 * the row layout must contain all seven ids.
 */
package com.zalvara.edun.equipment.manager.part.unbound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class UnBoundEquipmentVH_ViewBinding implements Unbinder {
  private UnBoundEquipmentVH target;

  @UiThread
  public UnBoundEquipmentVH_ViewBinding(UnBoundEquipmentVH target, View source) {
    this.target = target;

    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
    target.mTvEquipmentClass = Utils.findRequiredViewAsType(source, R.id.tv_equipment_class, "field 'mTvEquipmentClass'", TextView.class);
    target.mTvEquipmentSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_equipment_serial_num, "field 'mTvEquipmentSerialNum'", TextView.class);
    target.mTvEquipmentTime = Utils.findRequiredViewAsType(source, R.id.tv_equipment_time, "field 'mTvEquipmentTime'", TextView.class);
    target.mTvBindScene = Utils.findRequiredViewAsType(source, R.id.tv_bind_scene, "field 'mTvBindScene'", TextView.class);
    target.mTvEquipment = Utils.findRequiredViewAsType(source, R.id.iv_equipment_img, "field 'mTvEquipment'", ImageView.class);
    target.mIvEditName = Utils.findRequiredViewAsType(source, R.id.iv_edit_name, "field 'mIvEditName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBoundEquipmentVH target = this.target;
    // unbind works once: it clears the target and all seven fields, and a second call throws
    // IllegalStateException, so the holder's views must not be used afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentName = null;
    target.mTvEquipmentClass = null;
    target.mTvEquipmentSerialNum = null;
    target.mTvEquipmentTime = null;
    target.mTvBindScene = null;
    target.mTvEquipment = null;
    target.mIvEditName = null;
  }
}
