/*
 * Finds DialogFragment2's three text views in the inflated layout and sends taps on the action
 * view to onAction. The constructor fills the fragment's fields. unbind clears those fields and
 * the click listener and may run only once per binding.
 */
package com.zalvara.edun.service.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.service.R;

public class DialogFragment2_ViewBinding implements Unbinder {
  private DialogFragment2 target;

  private View tvAffirmView;

  @UiThread
  public DialogFragment2_ViewBinding(final DialogFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so
    // the layout must contain all three.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvCancel'", TextView.class);
    // The action view is also kept in tvAffirmView so unbind can detach its listener after the
    // fragment's field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAffirm' and method 'onAction'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_action, "field 'mTvAffirm'", TextView.class);
    tvAffirmView = view;
    // The debouncing listener stops rapid repeated taps from each calling onAction.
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
    DialogFragment2 target = this.target;
    // target is null after the first unbind, so a second call fails here rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvAffirm = null;

    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
