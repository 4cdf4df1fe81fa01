/*
 * Butter Knife binding: it finds the title, the three step TextViews and the add button in the
 * activity's view tree and assigns them to its fields. unbind nulls all five and fails if called
 * twice.
 */
package com.zalvara.edun.home.lock.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class LockAddActivity_ViewBinding implements Unbinder {
  private LockAddActivity target;

  @UiThread
  public LockAddActivity_ViewBinding(LockAddActivity target) {
    // Uses the window's decor view as root, so views anywhere in the content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockAddActivity_ViewBinding(LockAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type. A layout change that drops
    // any of these ids therefore fails on binding, not later in initView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDjLockStep1 = Utils.findRequiredViewAsType(source, R.id.tv_dj_lock_step1, "field 'mTvDjLockStep1'", TextView.class);
    target.mTvDjLockStep2 = Utils.findRequiredViewAsType(source, R.id.tv_dj_lock_step2, "field 'mTvDjLockStep2'", TextView.class);
    target.mTvDjLockStep3 = Utils.findRequiredViewAsType(source, R.id.tv_dj_lock_step3, "field 'mTvDjLockStep3'", TextView.class);
    target.mTvToAddDjLock = Utils.findRequiredViewAsType(source, R.id.tv_to_add_dj_lock, "field 'mTvToAddDjLock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockAddActivity target = this.target;
    // this.target is cleared first, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDjLockStep1 = null;
    target.mTvDjLockStep2 = null;
    target.mTvDjLockStep3 = null;
    target.mTvToAddDjLock = null;
  }
}
