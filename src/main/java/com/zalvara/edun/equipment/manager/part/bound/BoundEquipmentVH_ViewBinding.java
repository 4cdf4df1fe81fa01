/*
 * Fills and clears the two view fields of a BoundEquipmentVH. The constructor looks each view up
 * by id in the row view, and unbind sets the fields back to null.
 */
package com.zalvara.edun.equipment.manager.part.bound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class BoundEquipmentVH_ViewBinding implements Unbinder {
  private BoundEquipmentVH target;

  @UiThread
  public BoundEquipmentVH_ViewBinding(BoundEquipmentVH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong class.
    // A layout mismatch therefore fails here instead of as a later null.
    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
    target.mIvEquipemtImg = Utils.findRequiredViewAsType(source, R.id.iv_equipment_img, "field 'mIvEquipemtImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundEquipmentVH target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentName = null;
    target.mIvEquipemtImg = null;
  }
}
