/*
 * Declares the presenter contract whose description call takes id, scene type, device type and
 * IMEI, tied to an IViewEquipment view.
 */
package com.zalvara.edun.equipment.core.bind;

import com.zalvara.edun.common.mvp.BasePresenter;

/**
 * describe : 绑定设备 Presenter 接口
 */
public abstract class AbsAddEquipmentPresenter extends BasePresenter<IViewEquipment> {

    public AbsAddEquipmentPresenter(IViewEquipment view) {
        super(view);
    }

    public abstract void description(int id, int sceneType, int deviceType, String imei);
}
