/*
 * Connects JXCarCheckInsurance's annotated fields to views found under a root view, and attaches a
 * debounced click listener to the tv_menu view that calls onSave. The one-argument constructor
 * uses the activity window's decor view as that root. unbind clears every bound field and the
 * listener, and it can succeed only once.
 */
package business.iotcar.check.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class JXCarCheckInsurance_ViewBinding implements Unbinder {
  private JXCarCheckInsurance target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View tvMenuView;

  @UiThread
  public JXCarCheckInsurance_ViewBinding(JXCarCheckInsurance target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JXCarCheckInsurance_ViewBinding(final JXCarCheckInsurance target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.layout_endtime = Utils.findRequiredViewAsType(source, R.id.jxcarcheckinsurance_layout_endtime, "field 'layout_endtime'", LinearLayout.class);
    target.layout_company = Utils.findRequiredViewAsType(source, R.id.jxcarcheckinsurance_layout_company, "field 'layout_company'", LinearLayout.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.jxcarcheckinsurance_tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.jxcarcheckinsurance_tv_company, "field 'tv_company'", TextView.class);
    target.top_line = Utils.findRequiredView(source, R.id.top_line_1, "field 'top_line'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.module.iot.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the mTvSave field and the onSave handler, so the listener goes
    // on the same view.
    view = Utils.findRequiredView(source, com.zalvara.edun.car.R.id.tv_menu, "field 'mTvSave' and method 'onSave'");
    target.mTvSave = Utils.castView(view, com.zalvara.edun.car.R.id.tv_menu, "field 'mTvSave'", TextView.class);
    tvMenuView = view;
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
    JXCarCheckInsurance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.layout_endtime = null;
    target.layout_company = null;
    target.tv_endtime = null;
    target.tv_company = null;
    target.top_line = null;
    target.mTvTitle = null;
    target.mTvSave = null;

    // The listener is removed so the view no longer calls into the activity after unbinding.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
  }
}
