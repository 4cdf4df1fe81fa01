/*
 * Fills the three TextView fields of a ReportDetailViewHolder from an item view and clears them on
 * unbind. The constructor is marked for the UI thread. Overrides of unbind must call this
 * implementation, as @CallSuper requires.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class ReportSuccessAdapter$ReportDetailViewHolder_ViewBinding implements Unbinder {
  private ReportSuccessAdapter.ReportDetailViewHolder target;

  @UiThread
  public ReportSuccessAdapter$ReportDetailViewHolder_ViewBinding(
      ReportSuccessAdapter.ReportDetailViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is not found in source or is not a TextView.
    target.mTvHandColor = Utils.findRequiredViewAsType(source, R.id.tv_hand_color, "field 'mTvHandColor'", TextView.class);
    target.mTvHandForm = Utils.findRequiredViewAsType(source, R.id.tv_hand_form, "field 'mTvHandForm'", TextView.class);
    target.mTvHandStatus = Utils.findRequiredViewAsType(source, R.id.tv_hand_status, "field 'mTvHandStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSuccessAdapter.ReportDetailViewHolder target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHandColor = null;
    target.mTvHandForm = null;
    target.mTvHandStatus = null;
  }
}
