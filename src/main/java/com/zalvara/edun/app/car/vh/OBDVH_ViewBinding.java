/*
 * Looks up the six OBDVH views in a source view and assigns them to its fields, then nulls those
 * fields on unbind. The constructor must run first, and unbind may run only once per instance.
 */
package com.zalvara.edun.app.car.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class OBDVH_ViewBinding implements Unbinder {
  private OBDVH target;

  @UiThread
  public OBDVH_ViewBinding(OBDVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    target.mTvCarItemDetail = Utils.findRequiredViewAsType(source, R.id.car_item_tv_detail, "field 'mTvCarItemDetail'", TextView.class);
    target.mTvCarDistance = Utils.findRequiredViewAsType(source, R.id.car_item_tv_distance, "field 'mTvCarDistance'", TextView.class);
    target.mTvCarTime = Utils.findRequiredViewAsType(source, R.id.car_item_tv_time, "field 'mTvCarTime'", TextView.class);
    target.mTvCarOil = Utils.findRequiredViewAsType(source, R.id.car_item_tv_oil, "field 'mTvCarOil'", TextView.class);
    target.mIvMap = Utils.findRequiredViewAsType(source, R.id.car_item_iv_map, "field 'mIvMap'", ImageView.class);
    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OBDVH target = this.target;
    // Nulling target here makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarItemDetail = null;
    target.mTvCarDistance = null;
    target.mTvCarTime = null;
    target.mTvCarOil = null;
    target.mIvMap = null;
    target.mTvEquipmentName = null;
  }
}
