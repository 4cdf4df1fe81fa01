/*
 * Fills the three TextView fields of a PerspectiveViewHolder from an item view and clears them on
 * unbind. The constructor resolves each id inside source only, not in the wider hierarchy. unbind
 * drops the holder reference first, so it can succeed once per instance.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class ReportSuccessAdapter$PerspectiveViewHolder_ViewBinding implements Unbinder {
  private ReportSuccessAdapter.PerspectiveViewHolder target;

  @UiThread
  public ReportSuccessAdapter$PerspectiveViewHolder_ViewBinding(
      ReportSuccessAdapter.PerspectiveViewHolder target, View source) {
    this.target = target;

    // Each call fails with the quoted field name if the id is missing or the view type differs.
    target.mTvImmuneSystem = Utils.findRequiredViewAsType(source, R.id.tv_immune_system, "field 'mTvImmuneSystem'", TextView.class);
    target.mTvDigestiveSystem = Utils.findRequiredViewAsType(source, R.id.tv_digestive_system, "field 'mTvDigestiveSystem'", TextView.class);
    target.mTvHeartCerbralVessels = Utils.findRequiredViewAsType(source, R.id.tv_heart_cerebral_vessels, "field 'mTvHeartCerbralVessels'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSuccessAdapter.PerspectiveViewHolder target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvImmuneSystem = null;
    target.mTvDigestiveSystem = null;
    target.mTvHeartCerbralVessels = null;
  }
}
