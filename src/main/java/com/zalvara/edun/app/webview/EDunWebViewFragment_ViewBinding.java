/*
 * Looks up the web fragment's title bar, share icon, failure layout, subtitle, add icon, sub icon,
 * web container, progress bar, refresh button and name text in the given view and stores them in
 * the fragment's fields. unbind sets those fields back to null. findRequiredViewAsType fails with
 * the quoted field name when an id is missing or has another class, so layout edits must keep
 * these ids and types. No listeners are installed.
 */
package com.zalvara.edun.app.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ixlerix.clientapp.R;

public class EDunWebViewFragment_ViewBinding implements Unbinder {
  private EDunWebViewFragment target;

  @UiThread
  public EDunWebViewFragment_ViewBinding(EDunWebViewFragment target, View source) {
    this.target = target;

    target.jxweb_title = Utils.findRequiredViewAsType(source, R.id.jxweb_title, "field 'jxweb_title'", RelativeLayout.class);
    // The share field is bound to the imageView_web id, so the field name and the id name differ.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.imageView_web, "field 'iv_share'", ImageView.class);
    target.layout_fail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'layout_fail'", LinearLayout.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mIvAuthAdd = Utils.findRequiredViewAsType(source, R.id.auth_add, "field 'mIvAuthAdd'", ImageView.class);
    target.mIvSubIcon = Utils.findRequiredViewAsType(source, R.id.iv_sub_icon, "field 'mIvSubIcon'", ImageView.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.web_jx, "field 'llWebView'", LinearLayout.class);
    // In this layout the progress bar is a LinearLayout, not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'progressBar'", LinearLayout.class);
    target.tv_refreash = Utils.findRequiredViewAsType(source, R.id.tv_refreash, "field 'tv_refreash'", SuperTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDunWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.jxweb_title = null;
    target.iv_share = null;
    target.layout_fail = null;
    target.mTvSubTitle = null;
    target.mIvAuthAdd = null;
    target.mIvSubIcon = null;
    target.llWebView = null;
    target.progressBar = null;
    target.tv_refreash = null;
    target.tv_name = null;
  }
}
