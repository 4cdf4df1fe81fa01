/*
 * Finds the image view and the name view of an EquipmentTypeVH inside its row view and assigns
 * them to the holder's fields, throwing if either is missing or has the wrong type. unbind nulls
 * both fields and drops the holder.
 */
package com.zalvara.edun.equipment.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class EquipmentTypeVH_ViewBinding implements Unbinder {
  private EquipmentTypeVH target;

  @UiThread
  public EquipmentTypeVH_ViewBinding(EquipmentTypeVH target, View source) {
    this.target = target;

    target.mIvEquipmentImg = Utils.findRequiredViewAsType(source, R.id.iv_equipment_img, "field 'mIvEquipmentImg'", ImageView.class);
    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentTypeVH target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEquipmentImg = null;
    target.mTvEquipmentName = null;
  }
}
