/*
 * Connects BoundOverAllFragment's two view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup requires the view to exist with the stated type, and
 * unbind may run only once.
 */
package com.zalvara.edun.equipment.manager.overall.unbound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class BoundOverAllFragment_ViewBinding implements Unbinder {
  private BoundOverAllFragment target;

  @UiThread
  public BoundOverAllFragment_ViewBinding(BoundOverAllFragment target, View source) {
    this.target = target;

    target.mTvEmptyEquipment = Utils.findRequiredViewAsType(source, R.id.tv_empty_equipment, "field 'mTvEmptyEquipment'", TextView.class);
    target.mBoundRecycler = Utils.findRequiredViewAsType(source, R.id.edun_rv_selectable_equipments, "field 'mBoundRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundOverAllFragment target = this.target;
    // A second unbind throws, since the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmptyEquipment = null;
    target.mBoundRecycler = null;
  }
}
