/*
 * Wires the activity's annotated members when it is constructed. It looks up top_line, mTvTitle
 * and mTvMenu in the given root view, and attaches a debounced click listener to the menu view
 * that calls onSave. It keeps that view so unbind can detach the listener. unbind clears the
 * fields and works once; a second call throws IllegalStateException.
 */
package business.iotcar.userlicence.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class DrivingCardActivity_ViewBinding implements Unbinder {
  private DrivingCardActivity target;

  private View view7f0906b8;

  @UiThread
  public DrivingCardActivity_ViewBinding(DrivingCardActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingCardActivity_ViewBinding(final DrivingCardActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent, and the quoted text names the field in that
    // failure message.
    target.top_line = Utils.findRequiredView(source, R.id.usercardetail_topline, "field 'top_line'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.module.iot.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.zalvara.edun.car.R.id.tv_menu, "field 'mTvMenu' and method 'onSave'");
    target.mTvMenu = Utils.castView(view, com.zalvara.edun.car.R.id.tv_menu, "field 'mTvMenu'", TextView.class);
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the null check above.
    this.target = null;

    target.top_line = null;
    target.mTvTitle = null;
    target.mTvMenu = null;

    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
  }
}
