/*
 * Looks up the logo image view and the hint text view in the dialog layout and assigns them to
 * DialogFragment3, failing if either id is missing or has another type. unbind clears both fields
 * and throws IllegalStateException if called again.
 */
package com.zalvara.edun.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class DialogFragment3_ViewBinding implements Unbinder {
  private DialogFragment3 target;

  @UiThread
  public DialogFragment3_ViewBinding(DialogFragment3 target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'mIvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mIvHint = null;
  }
}
