/*
 * Butter Knife binding: it looks up the lock RecyclerView and the gateway-number TextView and
 * assigns them to the activity's fields. unbind nulls those fields again.
 */
package com.zalvara.edun.home.lock.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class LockListActivity_ViewBinding implements Unbinder {
  private LockListActivity target;

  @UiThread
  public LockListActivity_ViewBinding(LockListActivity target) {
    // Uses the window's decor view as the root, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockListActivity_ViewBinding(LockListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // and field must match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lock_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvGateWayNum = Utils.findRequiredViewAsType(source, R.id.tv_gateway_num, "field 'mTvGateWayNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockListActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvGateWayNum = null;
  }
}
