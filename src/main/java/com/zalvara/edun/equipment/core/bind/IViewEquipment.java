/*
 * Declares the view contract for AddEquipmentPresenter with one lifecycle transformer per reply
 * type, since shop requests yield AddShopEquipmentResp and the others AddEquipmentResp.
 */
package com.zalvara.edun.equipment.core.bind;

import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.api.equipment.add.AddShopEquipmentResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * describe : 绑定设备 View 视图
 */
public interface IViewEquipment extends IBaseView {

    LifecycleTransformer<AddEquipmentResp> getAddEquipmentLife();

    LifecycleTransformer<AddShopEquipmentResp> getAddShopEquipmentLife();
}
