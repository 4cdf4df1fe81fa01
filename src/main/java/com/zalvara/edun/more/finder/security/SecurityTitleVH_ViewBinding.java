/*
 * Binds SecurityTitleVH's arrow ImageView from the item view by id, and clears that reference
 * again on unbind.
 */
package com.zalvara.edun.more.finder.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.more.R;

public class SecurityTitleVH_ViewBinding implements Unbinder {
  private SecurityTitleVH target;

  @UiThread
  public SecurityTitleVH_ViewBinding(SecurityTitleVH target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view there is not an ImageView; the
    // message names the field.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_toggle_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityTitleVH target = this.target;
    // Unbinding twice throws. Clearing target first lets the holder be released even though this
    // binding object stays alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
  }
}
