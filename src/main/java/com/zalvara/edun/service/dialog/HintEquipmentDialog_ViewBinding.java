/*
 * Finds HintEquipmentDialog's title and two button views in the inflated layout and stores them in
 * the dialog's fields. Taps on the cancel and confirm views are routed to onCancel and onAffirm.
 * unbind clears the fields and both click listeners and may run only once per binding.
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

public class HintEquipmentDialog_ViewBinding implements Unbinder {
  private HintEquipmentDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public HintEquipmentDialog_ViewBinding(final HintEquipmentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not a TextView.
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dia_msg, "field 'mTvDialogTitle'", TextView.class);
    // The same view is kept in btnCancelView so unbind can detach its listener after the dialog's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.btn_cancel, "field 'mTvCancel'", TextView.class);
    btnCancelView = view;
    // Debouncing stops rapid repeated taps from each calling onCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    // The confirm view gets the same treatment, with taps going to onAffirm, which posts on RxBus.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mTvAffirm' and method 'onAffirm'");
    target.mTvAffirm = Utils.castView(view, R.id.btn_confirm, "field 'mTvAffirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HintEquipmentDialog target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvCancel = null;
    target.mTvAffirm = null;

    // Removing both listeners stops a late tap from calling into a dialog whose views are gone.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
