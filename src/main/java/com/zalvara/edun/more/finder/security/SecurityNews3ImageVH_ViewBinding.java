/*
 * Attaches the seven views of the three-picture row to SecurityNews3ImageVH by id, and detaches
 * them again. The constructor fills the holder's fields from the inflated source view, and unbind
 * reverses this exactly once.
 */
package com.zalvara.edun.more.finder.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.more.R;

public class SecurityNews3ImageVH_ViewBinding implements Unbinder {
  private SecurityNews3ImageVH target;

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType, which throws an exception naming the
   * field if the id is missing from the layout or the view has another class.
   */
  @UiThread
  public SecurityNews3ImageVH_ViewBinding(SecurityNews3ImageVH target, View source) {
    this.target = target;

    target.mTvSecurityNews = Utils.findRequiredViewAsType(source, R.id.tv_security_news, "field 'mTvSecurityNews'", TextView.class);
    target.mIvSecurityImage1 = Utils.findRequiredViewAsType(source, R.id.iv_security_image1, "field 'mIvSecurityImage1'", ImageView.class);
    target.mIvSecurityImage2 = Utils.findRequiredViewAsType(source, R.id.iv_security_image2, "field 'mIvSecurityImage2'", ImageView.class);
    target.mIvSecurityImage3 = Utils.findRequiredViewAsType(source, R.id.iv_security_image3, "field 'mIvSecurityImage3'", ImageView.class);
    target.mTvSecurityIcon = Utils.findRequiredViewAsType(source, R.id.tv_security_icon, "field 'mTvSecurityIcon'", TextView.class);
    target.mTvSecurityEye = Utils.findRequiredViewAsType(source, R.id.tv_security_eye, "field 'mTvSecurityEye'", TextView.class);
    target.mTvSecurityDate = Utils.findRequiredViewAsType(source, R.id.tv_security_date, "field 'mTvSecurityDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityNews3ImageVH target = this.target;
    // A second unbind throws, because the first call has already set target to null before
    // clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSecurityNews = null;
    target.mIvSecurityImage1 = null;
    target.mIvSecurityImage2 = null;
    target.mIvSecurityImage3 = null;
    target.mTvSecurityIcon = null;
    target.mTvSecurityEye = null;
    target.mTvSecurityDate = null;
  }
}
