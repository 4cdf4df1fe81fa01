/*
 * Wires the five views of the single-picture row into SecurityNewsOneImgVH, and clears them on
 * unbind. The constructor needs the inflated row as source, and unbind may run only once.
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

public class SecurityNewsOneImgVH_ViewBinding implements Unbinder {
  private SecurityNewsOneImgVH target;

  /**
   * findRequiredViewAsType throws if an id is absent or the view is not the requested class, so
   * the layout must contain all five views.
   */
  @UiThread
  public SecurityNewsOneImgVH_ViewBinding(SecurityNewsOneImgVH target, View source) {
    this.target = target;

    target.mTvSecurityNews = Utils.findRequiredViewAsType(source, R.id.tv_security_news, "field 'mTvSecurityNews'", TextView.class);
    target.mIvSecurity = Utils.findRequiredViewAsType(source, R.id.iv_security, "field 'mIvSecurity'", ImageView.class);
    target.mTvSecurityIcon = Utils.findRequiredViewAsType(source, R.id.tv_security_icon, "field 'mTvSecurityIcon'", TextView.class);
    target.mTvSecurityEye = Utils.findRequiredViewAsType(source, R.id.tv_security_eye, "field 'mTvSecurityEye'", TextView.class);
    target.mTvSecurityDate = Utils.findRequiredViewAsType(source, R.id.tv_security_date, "field 'mTvSecurityDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityNewsOneImgVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    target.mTvSecurityNews = null;
    target.mIvSecurity = null;
    target.mTvSecurityIcon = null;
    target.mTvSecurityEye = null;
    target.mTvSecurityDate = null;
  }
}
