/*
 * The constructor looks up three required views by id and writes them into the fragment's fields;
 * unbind sets them back to null and forgets the target.
 */
package com.zalvara.edun.equipment.manager.part.bound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zalvara.edun.equipment.R;

/**
 * Binds the swipe list, the empty text and the title of BoundEquipmentFragment (and of its
 * subclasses, which bind nothing of their own); unbind may run only once.
 */
public class BoundEquipmentFragment_ViewBinding implements Unbinder {
  private BoundEquipmentFragment target;

  @UiThread
  public BoundEquipmentFragment_ViewBinding(BoundEquipmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so a layout that drops one of these ids fails at bind time.
    target.mBoundEquipments = Utils.findRequiredViewAsType(source, R.id.bound_equipments, "field 'mBoundEquipments'", SwipeMenuRecyclerView.class);
    target.mTvEmptyEquipment = Utils.findRequiredViewAsType(source, R.id.tv_empty_equipment, "field 'mTvEmptyEquipment'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundEquipmentFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mBoundEquipments = null;
    target.mTvEmptyEquipment = null;
    target.mTvTitle = null;
  }
}
