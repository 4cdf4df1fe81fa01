/*
 * Connects ResetPwdFirstActivity to its layout by filling its two password fields and its button
 * from the root view. No click listeners are attached here, so unbind only clears the fields, and
 * it may run only once.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class ResetPwdFirstActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private ResetPwdFirstActivity target;

  @UiThread
  public ResetPwdFirstActivity_ViewBinding(ResetPwdFirstActivity target) {
    // Uses the window's decor view as root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdFirstActivity_ViewBinding(ResetPwdFirstActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes binding fail with an exception naming the
    // field.
    target.etNewPsdActPsdFirst = Utils.findRequiredViewAsType(source, R.id.et_new_psd_act_psd_first, "field 'etNewPsdActPsdFirst'", EditText.class);
    target.etNewPsdAgainActPsdFirst = Utils.findRequiredViewAsType(source, R.id.et_new_psd_again_act_psd_first, "field 'etNewPsdAgainActPsdFirst'", EditText.class);
    target.btResetActPsdFirst = Utils.findRequiredViewAsType(source, R.id.bt_reset_act_psd_first, "field 'btResetActPsdFirst'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdFirstActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.etNewPsdActPsdFirst = null;
    target.etNewPsdAgainActPsdFirst = null;
    target.btResetActPsdFirst = null;
  }
}
