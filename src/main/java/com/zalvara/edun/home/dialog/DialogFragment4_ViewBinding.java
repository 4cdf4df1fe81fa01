/*
 * Binds DialogFragment4's title view, the tv_content view into mTvCancel and the tv_action view
 * into mTvAffirm, and routes debounced clicks on tv_action to onAction. The action view is kept in
 * view2131493403 so unbind can remove its listener after clearing the target fields. unbind throws
 * if the bindings were already cleared.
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

public class DialogFragment4_ViewBinding implements Unbinder {
  private DialogFragment4 target;

  private View view2131493403;

  @UiThread
  public DialogFragment4_ViewBinding(final DialogFragment4 target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAffirm' and method 'onAction'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_action, "field 'mTvAffirm'", TextView.class);
    view2131493403 = view;
    // Only the action view gets a click listener; the title and content have none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvAffirm = null;

    view2131493403.setOnClickListener(null);
    view2131493403 = null;
  }
}
