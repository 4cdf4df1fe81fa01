/*
 * Contract between PartUnBoundEquipmentPresenter and its list. It provides the scene id, the
 * adapter, the empty state, and lifecycle bindings for the list request and the bind request.
 */
package com.zalvara.edun.equipment.manager.part.unbound.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.scene.bind.BoundEquipmentResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.equipment.manager.part.unbound.UnBoundEquipmentAdapter;

/**
 * View of the unbound devices that can be bound to one scene.
 */
public interface IViewPartUnBoundEquipment extends IBaseView {

    /**
     * false shows the empty state.
     */
    void isExist(boolean isExist);

    /**
     * The shop, car or home id of the scene.
     */
    int getSceneId();

    /**
     * The presenter fills this adapter with refreshData and removes bound rows from its data.
     */
    UnBoundEquipmentAdapter getAdapter();

    /**
     * Binds the list load.
     */
    LifecycleTransformer<EquipmentResp> getUnBoundLife();

    /**
     * Binds each bind request.
     */
    LifecycleTransformer<BoundEquipmentResp> getBoundLife();
}
