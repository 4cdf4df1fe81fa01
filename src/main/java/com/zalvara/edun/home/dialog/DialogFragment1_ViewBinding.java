/*
 * Binds DialogFragment1's three text views from the inflated layout. Clicks on the cancel and
 * confirm views are wired to onCancel and onAffirm through DebouncingOnClickListener, and those
 * two views are kept so unbind can detach their listeners. unbind clears the target's fields and
 * can run only once.
 */
package com.zalvara.edun.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class DialogFragment1_ViewBinding implements Unbinder {
  private DialogFragment1 target;

  private View view2131493411;

  private View view2131493404;

  @UiThread
  public DialogFragment1_ViewBinding(final DialogFragment1 target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the given description when an id is absent or has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131493411 = view;
    // The debouncing wrapper ignores rapid repeat clicks, so a double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onAffirm'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    view2131493404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second call throw instead of clearing the fields twice.
    DialogFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvAffirm = null;

    view2131493411.setOnClickListener(null);
    view2131493411 = null;
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
  }
}
