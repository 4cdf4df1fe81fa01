/*
 * Binds FinderFeatureTitleVH's title TextView from the item view by id, and clears that reference
 * again on unbind.
 */
package com.zalvara.edun.more.finder.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.more.R;

public class FinderFeatureTitleVH_ViewBinding implements Unbinder {
  private FinderFeatureTitleVH target;

  @UiThread
  public FinderFeatureTitleVH_ViewBinding(FinderFeatureTitleVH target, View source) {
    this.target = target;

    // Throws if no view has that id or it is not a TextView; the quoted field name appears in the
    // error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderFeatureTitleVH target = this.target;
    // A second unbind throws instead of passing silently. target is set to null first, so this
    // binding no longer holds the view holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
