/*
 * Binds the cancel and confirm views of AffirmDeleteDialog to its onCancel and onAffirm methods,
 * and unbinds them again. The constructor looks up both views in the inflated layout and fails if
 * either is missing; unbind clears the listeners and the reference to the dialog.
 */
package com.zalvara.edun.home.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class AffirmDeleteDialog_ViewBinding implements Unbinder {
  private AffirmDeleteDialog target;

  private View view2131493411;

  private View view2131493404;

  @UiThread
  public AffirmDeleteDialog_ViewBinding(final AffirmDeleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the method in its message, when the layout has no such view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view2131493411 = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap calls onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onAffirm'");
    view2131493404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A cleared target marks the binding as already released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493411.setOnClickListener(null);
    view2131493411 = null;
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
  }
}
