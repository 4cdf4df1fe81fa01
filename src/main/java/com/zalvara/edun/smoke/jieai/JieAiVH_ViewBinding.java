/*
 * Looks up the four required views of a JieAiVH row, two TextViews and two ImageViews, and stores
 * them in the holder's fields. unbind nulls all four and may run only once per binding.
 */
package com.zalvara.edun.smoke.jieai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.smoke.R;

public class JieAiVH_ViewBinding implements Unbinder {
  private JieAiVH target;

  @UiThread
  public JieAiVH_ViewBinding(JieAiVH target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so
    // jie_ai_recycler_item must contain all four.
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'mTvOnline'", TextView.class);
    target.mTvLockName = Utils.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'mTvLockName'", TextView.class);
    target.mIvEquipmentImg = Utils.findRequiredViewAsType(source, R.id.iv_equipment_img, "field 'mIvEquipmentImg'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieAiVH target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOnline = null;
    target.mTvLockName = null;
    target.mIvEquipmentImg = null;
    target.mIvLogo = null;
  }
}
