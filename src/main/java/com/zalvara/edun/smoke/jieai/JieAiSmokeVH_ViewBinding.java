/*
 * Looks up the required tv_online TextView in a JieAiSmokeVH row and stores it in mTvOnline.
 * unbind nulls that field and throws IllegalStateException on a second call.
 */
package com.zalvara.edun.smoke.jieai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.smoke.R;

public class JieAiSmokeVH_ViewBinding implements Unbinder {
  private JieAiSmokeVH target;

  @UiThread
  public JieAiSmokeVH_ViewBinding(JieAiSmokeVH target, View source) {
    this.target = target;

    // Throws if the row layout has no tv_online TextView.
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'mTvOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieAiSmokeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOnline = null;
  }
}
