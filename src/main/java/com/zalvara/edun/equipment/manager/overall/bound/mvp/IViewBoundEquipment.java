/*
 * View contract for the bound equipment presenter: the view receives the loaded list and an
 * is-empty flag, exposes the adapter whose rows are looked up and removed by position, and
 * supplies lifecycle transformers for the list and delete requests.
 */
package com.zalvara.edun.equipment.manager.overall.bound.mvp;

import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.delete.EquipmentDeleteResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.equipment.manager.overall.bound.UnBoundOverallEquipmentAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public interface IViewBoundEquipment extends IBaseView {

    void unBoundList(List<EquipmentModel> unBoundEquipments);
    void isExist(boolean isExist);

    UnBoundOverallEquipmentAdapter getAdapter();

    LifecycleTransformer<EquipmentResp> getBoundLife();

    LifecycleTransformer<EquipmentDeleteResp> getDeleteLife();
}
