/*
 * Binds SafeBoxVH's three view fields by id from the row view and clears them on unbind.
 * findRequiredViewAsType fails when an id is missing or its view has another type.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class SafeBoxVH_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is what marks the bindings as cleared.
     */
    private SafeBoxVH target;

    @UiThread
    public SafeBoxVH_ViewBinding(SafeBoxVH target, View source) {
        this.target = target;

        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.item_safe_detail, "field 'mTvDetail'", TextView.class);
        target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
        target.mIvArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mIvArrowDown'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeBoxVH target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDetail = null;
        target.mTvEquipmentName = null;
        target.mIvArrowDown = null;
    }
}
