/*
 * Binds the unlock password dialog's views and clicks to its fields and methods, and undoes that.
 * The constructor looks up the hint edit text and the title, then routes the cancel and confirm
 * clicks through debouncing listeners to onCancel and onAffirm. unbind clears those fields and
 * listeners and works only once: a second call throws.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrivio.zalvara.lock.dj.R;

public class UnLockPasswordDialog_ViewBinding implements Unbinder {
  private UnLockPasswordDialog target;

  /**
   * Kept only so unbind can detach the click listener, because the dialog has no field for the
   * cancel or confirm view.
   */
  private View cancelView;

  private View affirmView;

  @UiThread
  public UnLockPasswordDialog_ViewBinding(final UnLockPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.mEtHint1 = Utils.findRequiredViewAsType(source, R.id.et_hint_1, "field 'mEtHint1'", EditText.class);
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onAffirm'");
    affirmView = view;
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
    UnLockPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind hit the check above instead of
    // clearing the fields again.
    this.target = null;

    target.mEtHint1 = null;
    target.mTvDialogTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
