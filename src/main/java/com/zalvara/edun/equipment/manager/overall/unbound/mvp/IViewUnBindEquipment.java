/*
 * Contract between UnBindEquipmentPresenter and its list. It provides lifecycle bindings for the
 * list request and the unbind request, and ways to show the rows, switch the empty state and reach
 * the adapter.
 */
package com.zalvara.edun.equipment.manager.overall.unbound.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.bind.UnBoundEquipmentResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.equipment.manager.overall.unbound.BoundOverAllAdapter;

import java.util.List;

/**
 * View of the overall list of bound devices, each of which can be unbound from its scene.
 */
public interface IViewUnBindEquipment extends IBaseView {

    /**
     * Binds the list load.
     */
    LifecycleTransformer<EquipmentResp> getUnBoundListLife();

    /**
     * Binds each unbind request.
     */
    LifecycleTransformer<UnBoundEquipmentResp> getUnBoundLife();

    /**
     * false shows the empty state.
     */
    void isExistEquipments(boolean isExist);

    void equipments(List<EquipmentModel> equipments);

    /**
     * The presenter reads rows by position from this adapter and removes unbound ones from its
     * data.
     */
    BoundOverAllAdapter getAdapter();
}
