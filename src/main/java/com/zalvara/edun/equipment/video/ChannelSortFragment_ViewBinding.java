/*
 * Assigns the title text, the menu text and the swipe recycler of a ChannelSortFragment from the
 * given root view. Each view is found by id and checked for type, and a missing one throws. unbind
 * clears all three fields and the target.
 */
package com.zalvara.edun.equipment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChannelSortFragment_ViewBinding implements Unbinder {
  private ChannelSortFragment target;

  @UiThread
  public ChannelSortFragment_ViewBinding(ChannelSortFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'mTvMenu'", TextView.class);
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSortFragment target = this.target;
    // A repeated unbind throws, because the first call nulls the target. Clearing the fields stops
    // the fragment from holding views from a destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMenu = null;
    target.mSwipeMenuRecyclerView = null;
  }
}
