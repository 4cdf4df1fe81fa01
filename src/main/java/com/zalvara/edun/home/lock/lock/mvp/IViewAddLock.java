/*
 * Receives the outcome of AddLockPresenter.manualAddLock: the new lock's device info, or why
 * adding it failed.
 */
package com.zalvara.edun.home.lock.lock.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.home.equipment.rxbus.DeviceInfoRxBusWrap;

/**
 * Exactly one of the two per lock added.
 */
public interface IViewAddLock extends IBaseView {

    void onLockAddSuccess(DeviceInfoRxBusWrap infoRxBusWrap);

    void onLockAddFail(Throwable throwable);
}
