// Generated code from Butter Knife. Do not modify!
package com.zalvara.edun.custom.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvara.edun.custom.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CustomGroupTitleVH_ViewBinding implements Unbinder {
  private CustomGroupTitleVH target;

  @UiThread
  public CustomGroupTitleVH_ViewBinding(CustomGroupTitleVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when tv_title is missing from the row or is not a TextView, and
    // names mTvTitle in the message. A layout mismatch therefore shows up at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomGroupTitleVH target = this.target;
    // A second unbind throws. Clearing target and the field lets the holder's views be collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
