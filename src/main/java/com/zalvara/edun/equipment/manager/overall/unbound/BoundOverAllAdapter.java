/*
 * Binds EquipmentModel items to BoundOverAllVH rows through EDunCommonAdapter, passing the list,
 * fragment, activity and a null fourth argument up. Each holder is created with the parent plus
 * the adapter's activity and fragment, which it uses to open dialogs and routes.
 */
package com.zalvara.edun.equipment.manager.overall.unbound;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class BoundOverAllAdapter extends EDunCommonAdapter<EquipmentModel, BoundOverAllVH> {
    public BoundOverAllAdapter(List<EquipmentModel> listDatas, FragmentActivity fragmentActivity, RxFragment fragment) {
        super(listDatas, fragment, fragmentActivity, null);
    }

    @Override
    protected BoundOverAllVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
        return new BoundOverAllVH(parent, getFragmentActivity(),getFragment());
    }
}
