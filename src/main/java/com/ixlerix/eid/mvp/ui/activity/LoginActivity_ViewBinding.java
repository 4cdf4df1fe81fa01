/*
 * Connects a LoginActivity to its layout. The account, password and check-code fields and the
 * check-code image are found under a root view and stored in the activity. Clicks on the image
 * call changeCode and clicks on the login button call login. unbind clears these once; a second
 * call throws.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Both stored views are kept only so unbind can detach their listeners.
   */
  private View view2131493306;

  private View view2131492949;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccountActLogin = Utils.findRequiredViewAsType(source, R.id.et_account_act_login, "field 'etAccountActLogin'", EditText.class);
    target.etPswActLogin = Utils.findRequiredViewAsType(source, R.id.et_psw_act_login, "field 'etPswActLogin'", EditText.class);
    target.etMsgcodeActLogin = Utils.findRequiredViewAsType(source, R.id.et_msgcode_act_login, "field 'etMsgcodeActLogin'", EditText.class);
    // The image is looked up once as a plain view, so the same object serves both as the field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.tv_msgcode_act_login, "field 'ivMsgcodeActLogin' and method 'changeCode'");
    target.ivMsgcodeActLogin = Utils.castView(view, R.id.tv_msgcode_act_login, "field 'ivMsgcodeActLogin'", ImageView.class);
    view2131493306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCode(p0);
      }
    });
    // The login button is not stored in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.bt_login_act_login, "method 'login'");
    view2131492949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountActLogin = null;
    target.etPswActLogin = null;
    target.etMsgcodeActLogin = null;
    target.ivMsgcodeActLogin = null;

    // Removing the listeners ends the views' references to the detached activity.
    view2131493306.setOnClickListener(null);
    view2131493306 = null;
    view2131492949.setOnClickListener(null);
    view2131492949 = null;
  }
}
