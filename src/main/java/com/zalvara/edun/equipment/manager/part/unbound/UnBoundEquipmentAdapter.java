/*
 * Adapter for the unbound device rows. It hands the list, fragment and activity to the common
 * base, and it builds each row holder from the activity and fragment the base stores.
 */
package com.zalvara.edun.equipment.manager.part.unbound;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class UnBoundEquipmentAdapter extends EDunCommonAdapter<EquipmentModel, UnBoundEquipmentVH>{

    public UnBoundEquipmentAdapter(List<EquipmentModel> list, FragmentActivity activity, RxFragment fragment) {
        // The base takes the fragment before the activity, the reverse of this constructor's
        // order.
        super(list, fragment, activity, null);
    }

    @Override
    protected UnBoundEquipmentVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
        return new UnBoundEquipmentVH(parent, getFragmentActivity(), getFragment());
    }
}
