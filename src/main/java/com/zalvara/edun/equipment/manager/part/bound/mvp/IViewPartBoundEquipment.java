/*
 * Contract the bound-device presenter uses to reach its screen: the swipe list and its adapter,
 * the scene id sent with requests, an empty-state toggle, and lifecycle transformers that tie the
 * load and unbind requests to the screen.
 */
package com.zalvara.edun.equipment.manager.part.bound.mvp;

import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.bind.UnBoundEquipmentResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.equipment.manager.part.bound.BoundEquipmentAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public interface IViewPartBoundEquipment extends IBaseView{
    SwipeMenuRecyclerView getEquipmentRecycler();

    /**
     * 获取场景id
     *
     * @return 商铺id（shopId）、车辆id（carId）、家庭id（familyId）
     */
    int getSceneId();

    void isExist(boolean isExist);

    BoundEquipmentAdapter getAdapter();

    LifecycleTransformer<EquipmentResp> getPartBoundLife();

    LifecycleTransformer<UnBoundEquipmentResp> getPartUnBoundLife();
}
