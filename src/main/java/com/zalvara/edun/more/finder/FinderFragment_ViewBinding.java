/*
 * Wires FinderFragment's views for ButterKnife. The constructor finds the RecyclerView and the
 * bell view in the inflated layout and routes bell clicks to onSmallBell. unbind releases both of
 * them.
 */
package com.zalvara.edun.more.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.more.R;

public class FinderFragment_ViewBinding implements Unbinder {
  private FinderFragment target;

  private View smallBellView;

  @UiThread
  public FinderFragment_ViewBinding(final FinderFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout.
    target.mIvWrapFinder0 = Utils.findRequiredViewAsType(source, R.id.iv_wrap_finder0, "field 'mIvWrapFinder0'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_small_bell, "method 'onSmallBell'");
    smallBellView = view;
    // Debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmallBell();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderFragment target = this.target;
    // A second unbind fails because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWrapFinder0 = null;

    smallBellView.setOnClickListener(null);
    smallBellView = null;
  }
}
