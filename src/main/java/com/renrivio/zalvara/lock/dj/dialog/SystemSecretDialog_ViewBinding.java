/*
 * Binds SystemSecretDialog to its layout. The constructor finds the title and the two edit texts
 * by id and stores them in the dialog's fields. It also hooks debounced listeners on tv_cancel and
 * tv_affirm, which pass the clicked view to onCancel and onAffirm. unbind nulls those fields and
 * removes both listeners. It also clears target, so a second call throws IllegalStateException.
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

public class SystemSecretDialog_ViewBinding implements Unbinder {
  private SystemSecretDialog target;

  private View cancelView;

  private View affirmView;

  @UiThread
  public SystemSecretDialog_ViewBinding(SystemSecretDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class, so the layout
    // and the field types must agree.
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mEtHint1 = Utils.findRequiredViewAsType(source, R.id.et_hint_1, "field 'mEtHint1'", EditText.class);
    target.mEtHint2 = Utils.findRequiredViewAsType(source, R.id.et_hint_2, "field 'mEtHint2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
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
    SystemSecretDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so no code may touch them once its view is
    // destroyed.
    target.mTvDialogTitle = null;
    target.mEtHint1 = null;
    target.mEtHint2 = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
