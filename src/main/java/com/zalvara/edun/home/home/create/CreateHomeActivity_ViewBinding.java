/*
 * Binds CreateHomeActivity's nickname, address and area views into its fields and connects the
 * area and save clicks to onAddress and onCreateHome. unbind clears the fields and both listeners,
 * and it throws if it is called a second time.
 */
package com.zalvara.edun.home.home.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class CreateHomeActivity_ViewBinding implements Unbinder {
  private CreateHomeActivity target;

  private View view2131493459;

  private View view2131493497;

  @UiThread
  public CreateHomeActivity_ViewBinding(CreateHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateHomeActivity_ViewBinding(final CreateHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtHomeNickName = Utils.findRequiredViewAsType(source, R.id.et_home_nickname, "field 'mEtHomeNickName'", EditText.class);
    target.mEtHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'mEtHomeAddress'", EditText.class);
    // One lookup serves both the mTvLocalArea field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_local_area, "field 'mTvLocalArea' and method 'onAddress'");
    // castView throws with the field name if the view is not a TextView.
    target.mTvLocalArea = Utils.castView(view, R.id.tv_local_area, "field 'mTvLocalArea'", TextView.class);
    view2131493459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_home, "method 'onCreateHome'");
    view2131493497 = view;
    // Debounced, so a fast double tap on save sends only one create request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHomeActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtHomeNickName = null;
    target.mEtHomeAddress = null;
    target.mTvLocalArea = null;

    // Listeners are removed so the views no longer hold the activity once it is unbound.
    view2131493459.setOnClickListener(null);
    view2131493459 = null;
    view2131493497.setOnClickListener(null);
    view2131493497 = null;
  }
}
