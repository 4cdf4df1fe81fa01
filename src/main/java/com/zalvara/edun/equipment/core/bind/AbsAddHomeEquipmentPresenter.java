/*
 * Declares the presenter contract for an IViewHomeEquipment view, with one bind call taking id,
 * device type and IMEI, and a second that also takes a key.
 */
package com.zalvara.edun.equipment.core.bind;

import com.zalvara.edun.common.mvp.BasePresenter;

/**
 * describe : 绑定设备 Presenter 接口
 */
public abstract class AbsAddHomeEquipmentPresenter extends BasePresenter<IViewHomeEquipment> {

    public AbsAddHomeEquipmentPresenter(IViewHomeEquipment view) {
        super(view);
    }

    public abstract void addEquipment(int id, int deviceType, String imei);

    public abstract void addDJXLockEquipment(int id, int deviceType, String imei, String key);
}
