/*
 * Connects SettingActivity to its layout. It fills the title field and makes the header back view,
 * the reset-password row and the exit text call back, resetLoginPsw and exit. unbind clears the
 * field and detaches all three listeners, and it may run only once.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private SettingActivity target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131493080;

  private View view2131493119;

  private View view2131493290;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The title is the only field; a missing view or one of the wrong type makes binding fail with
    // an exception naming it.
    target.tvTitleHeaderActIdeGat = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeaderActIdeGat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_header, "method 'back'");
    view2131493080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // The reset-password row has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ll_reset_login_psw_act_setting, "method 'resetLoginPsw'");
    view2131493119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetLoginPsw(p0);
      }
    });
    // The exit text likewise has only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_exit_act_setting, "method 'exit'");
    view2131493290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHeaderActIdeGat = null;

    // Detaching each listener drops the reference it holds to the activity.
    view2131493080.setOnClickListener(null);
    view2131493080 = null;
    view2131493119.setOnClickListener(null);
    view2131493119 = null;
    view2131493290.setOnClickListener(null);
    view2131493290 = null;
  }
}
