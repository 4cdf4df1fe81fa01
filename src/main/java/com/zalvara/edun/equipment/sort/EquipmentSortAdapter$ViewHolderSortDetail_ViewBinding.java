/*
 * Fills a detail-row holder's device name label and checkbox from the row view, and throws if
 * either id is missing or has the wrong widget type. unbind later sets both fields back to null.
 */
package com.zalvara.edun.equipment.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class EquipmentSortAdapter$ViewHolderSortDetail_ViewBinding implements Unbinder {
  private EquipmentSortAdapter.ViewHolderSortDetail target;

  @UiThread
  public EquipmentSortAdapter$ViewHolderSortDetail_ViewBinding(
      EquipmentSortAdapter.ViewHolderSortDetail target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when this lookup fails.
    target.text_equipment_device = Utils.findRequiredViewAsType(source, R.id.text_equipment_device, "field 'text_equipment_device'", TextView.class);
    target.checkbox_equipment_device = Utils.findRequiredViewAsType(source, R.id.checkbox_equipment_device, "field 'checkbox_equipment_device'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentSortAdapter.ViewHolderSortDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail the null check
    // above.
    this.target = null;

    target.text_equipment_device = null;
    target.checkbox_equipment_device = null;
  }
}
