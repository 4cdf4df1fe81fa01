/*
 * Binds IdentityInfoResultActivity's views to its fields and connects its two buttons to reCheck
 * and nextStep through debouncing click listeners. Lookups of required views fail immediately if a
 * view is missing or has the wrong type. unbind clears the fields and listeners and throws if it
 * is called a second time.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

/**
 * EID验证结果比对
 */
public class IdentityInfoResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private IdentityInfoResultActivity target;

  /**
   * Both button views are kept so that unbind can remove their click listeners.
   */
  private View recheckView;
  private View nextStepView;

  @UiThread
  public IdentityInfoResultActivity_ViewBinding(IdentityInfoResultActivity target) {
    // Binds against the decor view, so the search covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityInfoResultActivity_ViewBinding(final IdentityInfoResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // not of the requested class.
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result_act_ide_info_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result_act_ide_info_result, "field 'tvResult'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_act_ide_info_result, "field 'tvName'", TextView.class);
    target.tvIdentityNum = Utils.findRequiredViewAsType(source, R.id.tv_identity_num_act_ide_info_result, "field 'tvIdentityNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_act_ide_info_result, "field 'tvTime'", TextView.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front_act_ide_info_result, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_act_ide_info_result, "field 'ivBack'", ImageView.class);
    View view;
    // Each button is looked up once, cast for the field and reused as the click target.
    view = Utils.findRequiredView(source, R.id.bt_recheck_act_ide_info_result, "field 'btRecheck' and method 'reCheck'");
    target.btRecheck = Utils.castView(view, R.id.bt_recheck_act_ide_info_result, "field 'btRecheck'", Button.class);
    recheckView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one double
    // tap does not run reCheck twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_step_act_ide_info_result, "field 'btNextStep' and method 'nextStep'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step_act_ide_info_result, "field 'btNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null first makes any later call throw. Clearing the fields and listeners
    // stops the binding from keeping the views alive.
    IdentityInfoResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvResult = null;
    target.tvName = null;
    target.tvIdentityNum = null;
    target.tvTime = null;
    target.ivFront = null;
    target.ivBack = null;
    target.btRecheck = null;
    target.btNextStep = null;

    recheckView.setOnClickListener(null);
    recheckView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
