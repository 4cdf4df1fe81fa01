/*
 * Fills the three TextView fields of a FoodGuideViewHolder from an item view and clears them again
 * on unbind. The constructor must run on the UI thread with the inflated item as source. After
 * unbind, this binding holds no reference to the holder.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class ReportSuccessAdapter$FoodGuideViewHolder_ViewBinding implements Unbinder {
  private ReportSuccessAdapter.FoodGuideViewHolder target;

  @UiThread
  public ReportSuccessAdapter$FoodGuideViewHolder_ViewBinding(
      ReportSuccessAdapter.FoodGuideViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a TextView.
    target.mTvRecommendFood = Utils.findRequiredViewAsType(source, R.id.tv_recommend_food, "field 'mTvRecommendFood'", TextView.class);
    target.mTvRecommendDrug = Utils.findRequiredViewAsType(source, R.id.tv_recommend_drug, "field 'mTvRecommendDrug'", TextView.class);
    target.mTvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'mTvOthers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSuccessAdapter.FoodGuideViewHolder target = this.target;
    // Guards against unbinding twice; the reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecommendFood = null;
    target.mTvRecommendDrug = null;
    target.mTvOthers = null;
  }
}
