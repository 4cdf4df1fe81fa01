/*
 * Wires RemoteUnlockDialog to its inflated layout. The constructor finds the edit text and three
 * text views by id, stores them in the dialog's fields, and attaches debounced click listeners
 * that forward to onModifyPassword, onAffirm and onCancel. The views carrying listeners are kept
 * here so unbind can detach them. unbind clears the dialog's fields and listeners, and it may run
 * only once.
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

public class RemoteUnlockDialog_ViewBinding implements Unbinder {
  private RemoteUnlockDialog target;

  private View modifyPasswordView;

  private View affirmView;

  private View cancelView;

  @UiThread
  public RemoteUnlockDialog_ViewBinding(RemoteUnlockDialog target, View source) {
    this.target = target;

    View view;
    target.mEtHint1 = Utils.findRequiredViewAsType(source, R.id.et_hint_1, "field 'mEtHint1'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, so removing one of these views
    // fails at bind time, not on click.
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "field 'mTvModifyPassword' and method 'onModifyPassword'");
    target.mTvModifyPassword = Utils.castView(view, R.id.tv_modify_password, "field 'mTvModifyPassword'", TextView.class);
    modifyPasswordView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPassword();
      }
    });
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onAffirm'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirm(p0);
      }
    });
    // The cancel view is not stored in a dialog field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteUnlockDialog target = this.target;
    // Clearing target first makes a second unbind fail here, before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtHint1 = null;
    target.mTvModifyPassword = null;
    target.mTvDialogTitle = null;
    target.mTvAffirm = null;

    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
