/*
 * Connects the holder's text view to its layout and releases it again. The constructor finds the
 * required view by id in the inflated row and assigns it to the holder, and unbind clears that
 * field along with the stored target.
 */
package com.zalvara.edun.equipment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class ChannelSortVH_ViewBinding implements Unbinder {
  private ChannelSortVH target;

  @UiThread
  public ChannelSortVH_ViewBinding(ChannelSortVH target, View source) {
    this.target = target;

    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSortVH target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChannel = null;
  }
}
