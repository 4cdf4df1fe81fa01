/*
 * Connects IdeGatStep2Activity's annotated fields and click handlers to views in its layout, and
 * undoes that link on request. The constructor looks up each view by id and assigns it to the
 * activity field. For the four clickable views it installs a debouncing listener that forwards to
 * setTimeStart, confirm, setTimeEnd or recheck, and keeps each of those views in a field here.
 * unbind then clears the activity fields and those listeners, and works once per binding.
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
import com.ixlerix.eid.view.identitykeyboard.IdentityCardView;

public class IdeGatStep2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as cleared.
   */
  private IdeGatStep2Activity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View timeStartView;
  private View confirmView;
  private View timeEndView;
  private View recheckView;

  @UiThread
  public IdeGatStep2Activity_ViewBinding(IdeGatStep2Activity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeGatStep2Activity_ViewBinding(final IdeGatStep2Activity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if an id is absent or has another type; the quoted text names the
    // field or method in that failure message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_act_ide_gat_step2, "field 'etName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity_act_ide_gat_step2, "field 'tvIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start_act_ide_gat_step2, "field 'tvTimeStart' and method 'setTimeStart'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start_act_ide_gat_step2, "field 'tvTimeStart'", TextView.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimeStart(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1_act_ide_gat_step2, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2_act_ide_gat_step2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_act_ide_gat_step2, "field 'btConfirm' and method 'confirm'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm_act_ide_gat_step2, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    target.customKeyboard = Utils.findRequiredViewAsType(source, R.id.customKeyboard, "field 'customKeyboard'", IdentityCardView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_end_act_ide_gat_step2, "field 'tvTimeEnd' and method 'setTimeEnd'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end_act_ide_gat_step2, "field 'tvTimeEnd'", TextView.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimeEnd(p0);
      }
    });
    // The recheck button has no field, so only its view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_recheck_act_ide_gat_step2, "method 'recheck'");
    recheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recheck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeGatStep2Activity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvIdentity = null;
    target.tvTimeStart = null;
    target.iv1 = null;
    target.iv2 = null;
    target.btConfirm = null;
    target.customKeyboard = null;
    target.tvTimeEnd = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    recheckView.setOnClickListener(null);
    recheckView = null;
  }
}
