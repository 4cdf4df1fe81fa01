/*
 * Declares the Ysk card logout call and the view callbacks that report whether the server accepted
 * it.
 */
package com.zalvara.edun.equipment.delete;

import com.zalvara.edun.common.mvp.IBaseView;

public interface ILockYskDeletePresenter {

    void logoutCard(String lockNumber, String hardwareAuth);

    interface IEquipmentDeleteView extends IBaseView {
        /** 注销卡号成功 */
        void onLockYskLogoutCardSuccess();

        /** 注销卡号失败 */
        void onLockYskLogoutCardFail();
    }
}
