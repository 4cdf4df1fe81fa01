/*
 * Looks up the list and the empty-state text by id in the inflated root and assigns them to the
 * fragment's fields. findRequiredViewAsType throws when a view is absent or has another type.
 */
package com.zalvara.edun.equipment.manager.part.unbound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class PartUnBoundFragment_ViewBinding implements Unbinder {
  private PartUnBoundFragment target;

  @UiThread
  public PartUnBoundFragment_ViewBinding(PartUnBoundFragment target, View source) {
    this.target = target;

    target.mRvEquipments = Utils.findRequiredViewAsType(source, R.id.edun_rv_equipment, "field 'mRvEquipments'", RecyclerView.class);
    target.mTvEmptyEquipment = Utils.findRequiredViewAsType(source, R.id.tv_empty_equipment, "field 'mTvEmptyEquipment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartUnBoundFragment target = this.target;
    // unbind works once: it nulls both fields and the target, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEquipments = null;
    target.mTvEmptyEquipment = null;
  }
}
