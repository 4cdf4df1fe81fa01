/*
 * Connects a list of equipment models to rows of BoundEquipmentVH. Each holder is built with the
 * activity and fragment that the base adapter keeps.
 */
package com.zalvara.edun.equipment.manager.part.bound;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class BoundEquipmentAdapter extends EDunCommonAdapter<EquipmentModel, BoundEquipmentVH> {

    public BoundEquipmentAdapter(List<EquipmentModel> dataList, FragmentActivity activity, RxFragment fragment) {
        super(dataList, fragment, activity, null);
    }

    @Override
    protected BoundEquipmentVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder type. The activity and fragment come from the base
        // class, and null is passed for the holder's click listener argument.
        return new BoundEquipmentVH(parent, getFragmentActivity(), getFragment(), null);
    }

}
