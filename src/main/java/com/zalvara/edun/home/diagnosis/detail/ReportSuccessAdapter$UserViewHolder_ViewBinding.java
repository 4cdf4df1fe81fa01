/*
 * Fills the six view fields of a UserViewHolder from an item view and clears them on unbind. Five
 * lookups require a TextView; mLlUserInfo is looked up with findRequiredView, so any View type
 * with that id is accepted. Each instance allows exactly one unbind.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class ReportSuccessAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private ReportSuccessAdapter.UserViewHolder target;

  @UiThread
  public ReportSuccessAdapter$UserViewHolder_ViewBinding(ReportSuccessAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // The field name and the id differ; the holder's annotation uses the same ll_report_man_info
    // id.
    target.mLlUserInfo = Utils.findRequiredView(source, R.id.ll_report_man_info, "field 'mLlUserInfo'");
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvStatusApply = Utils.findRequiredViewAsType(source, R.id.tv_status_apply, "field 'mTvStatusApply'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSuccessAdapter.UserViewHolder target = this.target;
    // After this check target is nulled, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUserInfo = null;
    target.mTvPoint = null;
    target.mTvStatusApply = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
  }
}
