/*
 * Connects PhoneCheResultActivity to its layout. The constructor looks up views under a root view,
 * stores the typed views in the activity's fields, and attaches click listeners that call reCheck,
 * continueCheck and back. unbind reverses this by clearing the fields and detaching every
 * listener, and it may run only once.
 */
package com.ixlerix.eid.mvp.ui.activity;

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

public class PhoneCheResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private PhoneCheResultActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131493080;

  private View view2131492946;

  private View view2131492944;

  @UiThread
  public PhoneCheResultActivity_ViewBinding(PhoneCheResultActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCheResultActivity_ViewBinding(final PhoneCheResultActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup fail with an exception; the
    // quoted text names the field for that message.
    target.tvTitleHeaderActIdeGat = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeaderActIdeGat'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result_act_pho_che_res, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result_act_pho_che_res, "field 'tvResult'", TextView.class);
    // The recheck button is both a field and a click target, so it is found once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.bt_act_pho_che_res, "field 'btRecheck' and method 'reCheck'");
    target.btRecheck = Utils.castView(view, R.id.bt_act_pho_che_res, "field 'btRecheck'", Button.class);
    view2131492944 = view;
    // The debouncing listener drops rapid repeat clicks before calling reCheck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_continue_act_pho_che_res, "field 'btContinue' and method 'continueCheck'");
    target.btContinue = Utils.castView(view, R.id.bt_continue_act_pho_che_res, "field 'btContinue'", Button.class);
    view2131492946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueCheck(p0);
      }
    });
    // The header back view has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back_header, "method 'back'");
    view2131493080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCheResultActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTitleHeaderActIdeGat = null;
    target.ivResult = null;
    target.tvResult = null;
    target.btRecheck = null;
    target.btContinue = null;

    // The anonymous listeners hold the activity, so detaching them releases that reference.
    view2131492944.setOnClickListener(null);
    view2131492944 = null;
    view2131492946.setOnClickListener(null);
    view2131492946 = null;
    view2131493080.setOnClickListener(null);
    view2131493080 = null;
  }
}
