/*
 * Declares the view contract for the home bind presenter, supplying the lifecycle transformer
 * applied to each AddEquipmentResp request.
 */
package com.zalvara.edun.equipment.core.bind;

import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * describe : 绑定设备 View 视图
 */
public interface IViewHomeEquipment extends IBaseView {

    LifecycleTransformer<AddEquipmentResp> getAddEquipmentLife();
}
