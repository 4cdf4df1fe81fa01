/*
 * Connects a PhoneCheInputActivity to its layout. The title, name and id number labels and the
 * phone field are found under a root view and stored in the activity. The back icon and next
 * button get click listeners that call back and nextStep. unbind undoes this once and throws if
 * called again.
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

public class PhoneCheInputActivity_ViewBinding implements Unbinder {
  private PhoneCheInputActivity target;

  /**
   * Neither stored view is given to the activity; they are kept only so unbind can remove their
   * listeners.
   */
  private View view2131493080;

  private View view2131492952;

  @UiThread
  public PhoneCheInputActivity_ViewBinding(PhoneCheInputActivity target) {
    // The decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCheInputActivity_ViewBinding(final PhoneCheInputActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleHeaderActIdeGat = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeaderActIdeGat'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_act_phone_che_input, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity_act_phone_che_input, "field 'tvIdentity'", TextView.class);
    target.etPhoneActPhoneCheInput = Utils.findRequiredViewAsType(source, R.id.et_phone_act_phone_che_input, "field 'etPhoneActPhoneCheInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_header, "method 'back'");
    view2131493080 = view;
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks before the
    // activity method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_step_act_phone_che_input, "method 'nextStep'");
    view2131492952 = view;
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
    PhoneCheInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tvTitleHeaderActIdeGat = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.etPhoneActPhoneCheInput = null;

    view2131493080.setOnClickListener(null);
    view2131493080 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
  }
}
