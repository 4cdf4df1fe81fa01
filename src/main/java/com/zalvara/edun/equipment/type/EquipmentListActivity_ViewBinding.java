/*
 * Binds and releases the view field of an EquipmentListActivity. The constructor finds
 * device_recycler in the given view, or in the window's decor view, and stores it as a
 * RecyclerView; it throws if the view is missing or has another type. unbind clears that field and
 * the target.
 */
package com.zalvara.edun.equipment.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class EquipmentListActivity_ViewBinding implements Unbinder {
  private EquipmentListActivity target;

  @UiThread
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target, View source) {
    this.target = target;

    target.mDeviceRecycler = Utils.findRequiredViewAsType(source, R.id.device_recycler, "field 'mDeviceRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentListActivity target = this.target;
    // A second unbind throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceRecycler = null;
  }
}
