/*
 * Butter Knife binding for one lock-list row: it finds the lock-name and bind-link TextViews in
 * the row view and stores them in the view holder. unbind clears both fields.
 */
package com.zalvara.edun.home.lock.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class LockListAdapter$LockListVH_ViewBinding implements Unbinder {
  private LockListAdapter.LockListVH target;

  /**
   * Source is the inflated row view that LockListAdapter passes to LockListVH.
   */
  @UiThread
  public LockListAdapter$LockListVH_ViewBinding(LockListAdapter.LockListVH target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id or holds a view of another type.
    target.mLockName = Utils.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'mLockName'", TextView.class);
    target.mLockBind = Utils.findRequiredViewAsType(source, R.id.tv_bind_lock, "field 'mLockBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockListAdapter.LockListVH target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockName = null;
    target.mLockBind = null;
  }
}
