/*
 * Declares the presenter contract for binding one equipment by id, scene type, device type and
 * IMEI, tied to an IViewCarEquipment view.
 */
package com.zalvara.edun.equipment.core.bind;

import com.zalvara.edun.common.mvp.BasePresenter;

/**
 * describe : 绑定车设备 Presenter 接口
 */
public abstract class AbsAddCarEquipmentPresenter extends BasePresenter<IViewCarEquipment> {

    public AbsAddCarEquipmentPresenter(IViewCarEquipment view) {
        super(view);
    }

    public abstract void addEquipment(int id, int sceneType, int deviceType, String imei);
}
