/*
 * Declares the presenter contract for the lock manager screen, bound to the view type
 * IDjLockManagerView through BasePresenter. Actions that take a LifecycleTransformer let the
 * caller tie that request to its own lifecycle.
 */
package com.renrivio.zalvara.lock.dj.manager.mvp;

import com.zalvara.edun.api.lock.role.LockAuthResp;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.lockdj.resp.device.DeviceInfoResp;
import com.zalvara.edun.lockdj.resp.lock.QueryLockResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 智能锁门锁门禁管理员主界面
 */
public abstract class AbsDjLockManagerPresenter extends BasePresenter<IDjLockManagerView> {

    public AbsDjLockManagerPresenter(IDjLockManagerView iBaseView) {
        super(iBaseView);
    }

    public abstract void functions();


    public abstract boolean isRoleOwner();

    /**
     * In DjLockManagerPresenter this is the account type from the latest auth reply, or -1 before
     * any reply has arrived.
     */
    public abstract int getRole();


    public abstract void getAuthRole(LifecycleTransformer<LockAuthResp> transformer);


    public abstract void handleRemoteUnlock(LifecycleTransformer<DeviceInfoResp> transformer);

    public abstract void handleQueryLock(String lockGateway, String deviceCode, LifecycleTransformer<QueryLockResp> transformer);

    public abstract void handleGeneratePassword(LifecycleTransformer<LockAuthResp> transformer);

    public abstract void handleLockHistory();

    public abstract void handleManagerSettings();

    public abstract void handleUserManagerClick(LifecycleTransformer<LockAuthResp> transformer);

}
