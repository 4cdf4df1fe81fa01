/*
 * Connects ResetLoginPsdActivity to its layout. It fills the title and the three password fields
 * from the root view and makes the header back view and the reset button call back and reset.
 * unbind clears those fields and listeners and may run only once.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class ResetLoginPsdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; becomes null after unbind.
   */
  private ResetLoginPsdActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131493080;

  private View view2131492957;

  @UiThread
  public ResetLoginPsdActivity_ViewBinding(ResetLoginPsdActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetLoginPsdActivity_ViewBinding(final ResetLoginPsdActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes binding fail with an exception naming the
    // field.
    target.tvTitleHeaderActIdeGat = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeaderActIdeGat'", TextView.class);
    target.etPsdOriActResetPsd = Utils.findRequiredViewAsType(source, R.id.et_psd_ori_act_reset_psd, "field 'etPsdOriActResetPsd'", EditText.class);
    target.etNewPsdActResetPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd_act_reset_psd, "field 'etNewPsdActResetPsd'", EditText.class);
    target.etNewPsdAgainActResetPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd_again_act_reset_psd, "field 'etNewPsdAgainActResetPsd'", EditText.class);
    // The back view and reset button have no fields, only click handlers.
    view = Utils.findRequiredView(source, R.id.iv_back_header, "method 'back'");
    view2131493080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset_act_reset_psd, "method 'reset'");
    view2131492957 = view;
    // The debouncing listener drops rapid repeat taps before a request is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetLoginPsdActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTitleHeaderActIdeGat = null;
    target.etPsdOriActResetPsd = null;
    target.etNewPsdActResetPsd = null;
    target.etNewPsdAgainActResetPsd = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131493080.setOnClickListener(null);
    view2131493080 = null;
    view2131492957.setOnClickListener(null);
    view2131492957 = null;
  }
}
