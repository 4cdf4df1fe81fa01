/*
 * Finds each of PassengerFlowVH's seven annotated views in the row by id and assigns it to the
 * matching field; unbind nulls those same seven fields. keliuSplineChart01View is not bound here
 * and is set in code instead.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class PassengerFlowVH_ViewBinding implements Unbinder {
  private PassengerFlowVH target;

  @UiThread
  public PassengerFlowVH_ViewBinding(PassengerFlowVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has a different type.
    target.rl_chart = Utils.findRequiredViewAsType(source, R.id.shop_count_rl_chart, "field 'rl_chart'", RelativeLayout.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.shop_count_tv_today = Utils.findRequiredViewAsType(source, R.id.shop_count_tv_todaysum, "field 'shop_count_tv_today'", TextView.class);
    target.shop_count_tv_yesterday = Utils.findRequiredViewAsType(source, R.id.shop_count_tv_yesterdaysum, "field 'shop_count_tv_yesterday'", TextView.class);
    target.shop_count_tv_different = Utils.findRequiredViewAsType(source, R.id.shop_count_tv_different, "field 'shop_count_tv_different'", TextView.class);
    target.shop_count_tv_differentpercent = Utils.findRequiredViewAsType(source, R.id.shop_count_tv_differentpercent, "field 'shop_count_tv_differentpercent'", TextView.class);
    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerFlowVH target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_chart = null;
    target.tv_detail = null;
    target.shop_count_tv_today = null;
    target.shop_count_tv_yesterday = null;
    target.shop_count_tv_different = null;
    target.shop_count_tv_differentpercent = null;
    target.mTvEquipmentName = null;
  }
}
