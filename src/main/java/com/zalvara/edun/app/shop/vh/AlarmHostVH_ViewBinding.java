/*
 * Assigns AlarmHostVH's name label from the row view with id tv_equipment_name, and unbind clears
 * that field again.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class AlarmHostVH_ViewBinding implements Unbinder {
  private AlarmHostVH target;

  @UiThread
  public AlarmHostVH_ViewBinding(AlarmHostVH target, View source) {
    this.target = target;

    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHostVH target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentName = null;
  }
}
