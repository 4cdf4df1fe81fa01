/*
 * Looks up the sticky header's single label in the row view and stores it in the holder. unbind
 * clears it and throws if it is called again after the target has been released.
 */
package com.zalvara.edun.equipment.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class EquipmentSortAdapter$ViewHolderSortSticy_ViewBinding implements Unbinder {
  private EquipmentSortAdapter.ViewHolderSortSticy target;

  @UiThread
  public EquipmentSortAdapter$ViewHolderSortSticy_ViewBinding(
      EquipmentSortAdapter.ViewHolderSortSticy target, View source) {
    this.target = target;

    target.text_swip_sticky = Utils.findRequiredViewAsType(source, R.id.text_swip_sticky, "field 'text_swip_sticky'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentSortAdapter.ViewHolderSortSticy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above fail on any later call.
    this.target = null;

    target.text_swip_sticky = null;
  }
}
