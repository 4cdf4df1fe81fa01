/*
 * Fills the three TextView fields of an IssueViewHolder from an item view and nulls them on
 * unbind. Lookups use the R.id constants, while the holder's annotations name the R2 ids. Each
 * binding instance serves one holder and supports exactly one unbind.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class ReportSuccessAdapter$IssueViewHolder_ViewBinding implements Unbinder {
  private ReportSuccessAdapter.IssueViewHolder target;

  @UiThread
  public ReportSuccessAdapter$IssueViewHolder_ViewBinding(ReportSuccessAdapter.IssueViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a non-TextView view here fails construction, naming the quoted field.
    target.mTvSeriousDisease = Utils.findRequiredViewAsType(source, R.id.tv_serious_disease, "field 'mTvSeriousDisease'", TextView.class);
    target.mTvChronicDisease = Utils.findRequiredViewAsType(source, R.id.tv_chronic_disease, "field 'mTvChronicDisease'", TextView.class);
    target.mTvPreventDisease = Utils.findRequiredViewAsType(source, R.id.tv_prevent_disease, "field 'mTvPreventDisease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSuccessAdapter.IssueViewHolder target = this.target;
    // Throws on the second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSeriousDisease = null;
    target.mTvChronicDisease = null;
    target.mTvPreventDisease = null;
  }
}
