/*
 * Binds the fragment's three views and two click handlers by resource id, and undoes both on
 * unbind.
 */
package com.module.iot.fragment.initialiotfragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.iot.R;

public class InitialIOTFragment_ViewBinding implements Unbinder {
  private InitialIOTFragment target;

  private View layoutCityView;

  private View ivAddView;

  @UiThread
  public InitialIOTFragment_ViewBinding(final InitialIOTFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The message names the field and
    // method, so the failing binding can be traced.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layout_city' and method 'chooseCity'");
    target.layout_city = Utils.castView(view, R.id.layout_city, "field 'layout_city'", LinearLayout.class);
    layoutCityView = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses rapid repeat clicks
    // before chooseCity runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAddEquipment'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEquipment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialIOTFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_city = null;
    target.tv_city = null;
    target.iv_add = null;

    // Removing the click listeners means the views no longer call back into the fragment.
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
