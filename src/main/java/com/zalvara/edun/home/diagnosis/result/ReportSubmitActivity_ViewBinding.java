/*
 * Wires the report submit screen's two buttons to ReportSubmitActivity: one calls onModifyTestInfo
 * and the other onBackToHome. The views are held in fields only so unbind can detach their
 * listeners, and unbind may run once.
 */
package com.zalvara.edun.home.diagnosis.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class ReportSubmitActivity_ViewBinding implements Unbinder {
  private ReportSubmitActivity target;

  private View view2131493469;

  private View view2131493409;

  @UiThread
  public ReportSubmitActivity_ViewBinding(ReportSubmitActivity target) {
    // Searches the activity window's decor view, so the ids are found anywhere in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSubmitActivity_ViewBinding(final ReportSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_modify_test_info, "method 'onModifyTestInfo'");
    view2131493469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyTestInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_to_home, "method 'onBackToHome'");
    view2131493409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493469.setOnClickListener(null);
    view2131493469 = null;
    view2131493409.setOnClickListener(null);
    view2131493409 = null;
  }
}
