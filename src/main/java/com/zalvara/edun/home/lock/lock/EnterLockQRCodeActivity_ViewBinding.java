/*
 * Butter Knife binding: it finds the number input and the title, and wires the confirm view to
 * onAccretionAffirm. unbind clears the fields and removes that click listener.
 */
package com.zalvara.edun.home.lock.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class EnterLockQRCodeActivity_ViewBinding implements Unbinder {
  private EnterLockQRCodeActivity target;

  /**
   * Keeps the confirm view so unbind can remove its listener later.
   */
  private View view2131493404;

  @UiThread
  public EnterLockQRCodeActivity_ViewBinding(EnterLockQRCodeActivity target) {
    // Searches from the window's decor view, which covers the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterLockQRCodeActivity_ViewBinding(final EnterLockQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtGateAccretion = Utils.findRequiredViewAsType(source, R.id.et_gate_accretion, "field 'mEtGateAccretion'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if the layout has no tv_affirm view.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onAccretionAffirm'");
    view2131493404 = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled. A quick double tap therefore calls onAccretionAffirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccretionAffirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterLockQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGateAccretion = null;
    target.mTvTitle = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
  }
}
