/*
 * Fills the six view fields of SecurityNewsSubjectVH from the row layout, and empties them again
 * on unbind. Construction needs the inflated row, and unbind may be called once per binding.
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

public class SecurityNewsSubjectVH_ViewBinding implements Unbinder {
  private SecurityNewsSubjectVH target;

  /**
   * Every view, including iv_video, is required: a missing id or a mismatched class makes
   * findRequiredViewAsType throw, with the field named in the message.
   */
  @UiThread
  public SecurityNewsSubjectVH_ViewBinding(SecurityNewsSubjectVH target, View source) {
    this.target = target;

    target.mTvSecurityIcon = Utils.findRequiredViewAsType(source, R.id.tv_security_icon, "field 'mTvSecurityIcon'", TextView.class);
    target.mTvSecurityEye = Utils.findRequiredViewAsType(source, R.id.tv_security_eye, "field 'mTvSecurityEye'", TextView.class);
    target.mIvSecurity = Utils.findRequiredViewAsType(source, R.id.iv_security, "field 'mIvSecurity'", ImageView.class);
    target.mTvSecurityNews = Utils.findRequiredViewAsType(source, R.id.tv_security_news, "field 'mTvSecurityNews'", TextView.class);
    target.mTvSecurityDate = Utils.findRequiredViewAsType(source, R.id.tv_security_date, "field 'mTvSecurityDate'", TextView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is set to null first, so a second unbind
    // throws instead of clearing the views twice.
    SecurityNewsSubjectVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSecurityIcon = null;
    target.mTvSecurityEye = null;
    target.mIvSecurity = null;
    target.mTvSecurityNews = null;
    target.mTvSecurityDate = null;
    target.mIvVideo = null;
  }
}
