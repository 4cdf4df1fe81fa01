/*
 * Connects a CodeCheActivity to its layout. The constructor finds the back icon, title, code
 * field, resend button and next button under a root view and writes them into the activity's
 * fields. Clicks on the three buttons go to back, reSendCode and nextStep. unbind reverses this
 * once; a second call throws.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;
import com.ixlerix.eid.view.CountdownButton;

public class CodeCheActivity_ViewBinding implements Unbinder {
  private CodeCheActivity target;

  /**
   * These three stored views exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View view2131493080;

  private View view2131492955;

  private View view2131492950;

  @UiThread
  public CodeCheActivity_ViewBinding(CodeCheActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeCheActivity_ViewBinding(final CodeCheActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in the
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back_header, "field 'ivBackHeader' and method 'back'");
    target.ivBackHeader = Utils.castView(view, R.id.iv_back_header, "field 'ivBackHeader'", ImageView.class);
    view2131493080 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tvTitleHeaderActIdeGat = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeaderActIdeGat'", TextView.class);
    target.etCodeActCodeChe = Utils.findRequiredViewAsType(source, R.id.et_code_act_code_che, "field 'etCodeActCodeChe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_resend_act_code_che, "field 'btResend' and method 'reSendCode'");
    target.btResend = Utils.castView(view, R.id.bt_resend_act_code_che, "field 'btResend'", CountdownButton.class);
    view2131492955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSendCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_act_code_che, "field 'btNextActCodeChe' and method 'nextStep'");
    target.btNextActCodeChe = Utils.castView(view, R.id.bt_next_act_code_che, "field 'btNextActCodeChe'", Button.class);
    view2131492950 = view;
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
    CodeCheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call fail at the null check above.
    this.target = null;

    target.ivBackHeader = null;
    target.tvTitleHeaderActIdeGat = null;
    target.etCodeActCodeChe = null;
    target.btResend = null;
    target.btNextActCodeChe = null;

    // Detaching the listeners drops their references to the activity along with the views.
    view2131493080.setOnClickListener(null);
    view2131493080 = null;
    view2131492955.setOnClickListener(null);
    view2131492955 = null;
    view2131492950.setOnClickListener(null);
    view2131492950 = null;
  }
}
