/*
 * Binds FinderFeatureVH's view fields to the views in its layout and clears them again on unbind.
 */
package com.zalvara.edun.more.finder.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.more.R;

public class FinderFeatureVH_ViewBinding implements Unbinder {
  private FinderFeatureVH target;

  @UiThread
  public FinderFeatureVH_ViewBinding(FinderFeatureVH target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws at bind time rather
    // than leaving a null field.
    target.mIvFinder = Utils.findRequiredViewAsType(source, R.id.iv_finder, "field 'mIvFinder'", ImageView.class);
    target.mTvFinderTitle = Utils.findRequiredViewAsType(source, R.id.tv_finder_title, "field 'mTvFinderTitle'", TextView.class);
    target.mTvFinderDes = Utils.findRequiredViewAsType(source, R.id.tv_finder_des, "field 'mTvFinderDes'", TextView.class);
    target.mFlHot = Utils.findRequiredView(source, R.id.fl_hot, "field 'mFlHot'");
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderFeatureVH target = this.target;
    // Because target is nulled below, a second unbind fails here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to its views after unbind.
    target.mIvFinder = null;
    target.mTvFinderTitle = null;
    target.mTvFinderDes = null;
    target.mFlHot = null;
    target.mTvHot = null;
  }
}
