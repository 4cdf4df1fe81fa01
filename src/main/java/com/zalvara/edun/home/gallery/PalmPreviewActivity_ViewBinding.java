/*
 * Binds the view pager, title and delete views of PalmPreviewActivity into its fields and routes
 * clicks on the delete view to onPreviewDelete. unbind clears those fields and the click listener,
 * and it throws if it is called a second time.
 */
package com.zalvara.edun.home.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.common.widget.photoview.HackyViewPager;
import com.zalvara.edun.home.R;

public class PalmPreviewActivity_ViewBinding implements Unbinder {
  private PalmPreviewActivity target;

  private View view2131492902;

  @UiThread
  public PalmPreviewActivity_ViewBinding(PalmPreviewActivity target) {
    // With no view given, the window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PalmPreviewActivity_ViewBinding(final PalmPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mHackyViewPager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'mHackyViewPager'", HackyViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The delete view is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_preview_delete, "field 'mVPreviewDelete' and method 'onPreviewDelete'");
    target.mVPreviewDelete = view;
    view2131492902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    PalmPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHackyViewPager = null;
    target.mTvTitle = null;
    target.mVPreviewDelete = null;

    // Removing the listener stops the anonymous class from holding the activity.
    view2131492902.setOnClickListener(null);
    view2131492902 = null;
  }
}
