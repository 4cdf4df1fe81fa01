/*
 * Deletes a Dj lock as a resumable chain of remote steps. It queries the lock over HTTP, deletes
 * the lock's system secret, deletes the lock through the websocket proxy, deletes its gateway, and
 * finally asks the view to delete the EDun device. Each step's success sets a flag and starts the
 * next step from its callback, so the steps run strictly in order. The flags and the queried lock
 * model stay in the presenter between calls. When a step fails, the chain stops, and calling
 * deleteDjLock again resumes at the first step whose flag is still false.
 */
package com.zalvara.edun.equipment.delete;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;
import com.zalvara.edun.lockdj.core.login.DjAccountRepository;
import com.zalvara.edun.lockdj.core.ws.client.LockDjWsProxy;
import com.zalvara.edun.lockdj.core.ws.resp.CommonWsDjResp;
import com.zalvara.edun.lockdj.repository.http.HttpEquipmentRepository;
import com.zalvara.edun.lockdj.resp.djaccount.DjAccountResp;
import com.zalvara.edun.lockdj.resp.gateway.GateWayShareListResp;
import com.zalvara.edun.lockdj.resp.lock.QueryLockModel;
import com.zalvara.edun.lockdj.resp.lock.QueryLockResp;
import com.zalvara.edun.lockdj.ws.req.gateway.DeleteGateWayRequest;
import com.zalvara.edun.lockdj.ws.req.lock.DjDeleteLockRequest;
import com.zalvara.edun.utils.CustomToast;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import io.reactivex.functions.Consumer;

public class DjLockDeletePresenter extends BasePresenter<ILockDjDeletePresenter.ILockDjView> {
    /** 查询锁 */
    private LifecycleTransformer<QueryLockResp> mQueryLife;
    private LifecycleTransformer<GateWayShareListResp> mGateWayShareListLife;
    /**
     * Binds the system secret deletion request in onDeleteSystemSecretId to the caller's
     * lifecycle.
     */
    private LifecycleTransformer<BaseDJHttpResponse> mGateShareUserLife;
    /** 删除设备 */
    private LifecycleTransformer<CommonWsDjResp> mDeleteDeviceLife;
    /** 删除网关 */
    private LifecycleTransformer<CommonWsDjResp> mDeleteDjGateWayLife;
    private LifecycleTransformer<BaseResponse> mDeleteGateWayLife;

    /** 是否查询锁成功 */
    private boolean isQueryLockSuccess = false;
    /** 是否删除电鼎锁 */
    private boolean isDeleteDjLock = false;
    /** 是否删除电鼎网关 */
    private boolean isDeleteDjGateWay = false;
    /** 是否删除系统秘钥 */
    private boolean isDeleteSystemSecretId = false;
    /** 查询锁结果 */
    private QueryLockModel mQueryLockInfo;

    /** 锁id */
    private String mLockId;
    /** 设备id */
    private String mDeviceId;

    public DjLockDeletePresenter(ILockDjDeletePresenter.ILockDjView view, Context context) {
        super(view, context);
    }

    /**
     * This is both the entry point and the resume point. It stores the ids and lifecycle
     * transformers, replacing those from any earlier call, then starts the first step whose flag
     * is still false. For example, suppose a previous call stopped because the lock deletion
     * returned a result other than 2. The query and secret flags are then already true, so this
     * call goes straight to deleteDjDevice and reuses the saved lock model.
     */
    public void deleteDjLock(String lockId,
            String deviceId,
            LifecycleTransformer androidQueryLife,
            LifecycleTransformer androidGateWayShareListLife,
            LifecycleTransformer androidGateShareUserLife,
            LifecycleTransformer deleteDeviceLife,
            LifecycleTransformer deleteDjGateWayLife,
            LifecycleTransformer deleteGateWayLife) {
        /** 开启等待 */
        DialogUtils.showProgrssDialog(getContext());
        this.mLockId = lockId;
        this.mDeviceId = deviceId;
        this.mQueryLife = androidQueryLife;
        this.mGateWayShareListLife = androidGateWayShareListLife;
        this.mGateShareUserLife = androidGateShareUserLife;
        this.mDeleteDeviceLife = deleteDeviceLife;
        this.mDeleteDjGateWayLife = deleteDjGateWayLife;
        this.mDeleteGateWayLife = deleteGateWayLife;
        if (!isQueryLockSuccess) {
            queryLock();
        } else if (!isDeleteSystemSecretId) {
            onDeleteSystemSecretId();
        } else if (!isDeleteDjLock) {
            deleteDjDevice();
        } else if (!isDeleteDjGateWay) {
            deleteDjGateWay();
        } else {
            // Reached only once all four flags are set, for example after a query that returned no
            // lock model.
            getView().onDeleteEDunDevice();
        }
    }

    /**
     * 查询锁
     */
    private void queryLock() {
        // Passes mQueryLife so the repository can tie the query to the caller's lifecycle.
        HttpEquipmentRepository.getInstance().queryLock(this.mLockId, 10, mDeviceId,
                        mQueryLife)
                .subscribe(new Consumer<QueryLockResp>() {
                    @Override
                    public void accept(QueryLockResp queryLockResp) throws Exception {
                        // Code 0 is the only success value. Any other code hides the dialog, shows
                        // the server error and leaves the flag false, so a later call queries
                        // again.
                        if (queryLockResp.getCode() == 0) {
                            isQueryLockSuccess = true;
                            /** 查询到结果, 保存数据 */
                            mQueryLockInfo = queryLockResp.mQueryLock;
                            // With a lock model, the chain continues to the secret deletion, which
                            // reads mSystemSecretId from that model.
                            if (mQueryLockInfo != null) {
                                onDeleteSystemSecretId();
                            } else {
                                // 未查询到锁信息, 直接删除E盾设备
                                isQueryLockSuccess = true;
                                isDeleteSystemSecretId = true;
                                isDeleteDjLock = true;
                                isDeleteDjGateWay = true;
                                getView().onDeleteEDunDevice();
                            }
                        } else {
                            /** 出现错误提示错误 */
                            DialogUtils.hideProgressDialog();
                            CustomToast.showLong(queryLockResp.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors show the throwable message and leave isQueryLockSuccess
                        // false.
                        CustomToast.showLong(throwable.getMessage());
                        DialogUtils.hideProgressDialog();
                    }
                });
    }

    /**
     * 删除电鼎锁
     */
    private void deleteDjDevice() {
        // Reads the cached Dj account; its account name is sent with the lock deletion.
        DjAccountRepository.getRepository().fetchCache(false)
                .subscribe(new Consumer<DjAccountResp>() {
                    @Override
                    public void accept(DjAccountResp djAccountResp) throws Exception {
                        // The request names the lock by the gateway user id and device status id
                        // from the queried model, plus the Dj account.
                        DjDeleteLockRequest reqLock = new DjDeleteLockRequest();
                        reqLock.gateWayUserId(mQueryLockInfo.mGateWayUserId)
                                .deviceStatusId(mQueryLockInfo.mDeviceStatusId)
                                .account(djAccountResp.mDjAccount.mAccount);
                        // Sent through the websocket proxy; the TypeReference supplies the type
                        // that the reply is parsed into as CommonWsDjResp.
                        LockDjWsProxy.equipment().deleteLock(reqLock, mDeleteDeviceLife,
                                        new TypeReference<CommonWsDjResp>() {
                                        }.getType())
                                .subscribe(new Consumer<CommonWsDjResp>() {
                                    @Override
                                    public void accept(CommonWsDjResp wsDjResp)
                                            throws Exception {
                                        // Result 2 is the only value treated as success, both here
                                        // and in deleteDjGateWay. On success the lock flag is set
                                        // and the gateway deletion follows. Otherwise the server
                                        // reason is shown and the flag stays false.
                                        if (wsDjResp.mResult == 2) {
                                            /** 删除电鼎锁成功 */
                                            isDeleteDjLock = true;
                                            deleteDjGateWay();
                                        } else {
                                            CustomToast.showShort(wsDjResp.mReason);
                                            DialogUtils.hideProgressDialog();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        CustomToast.showLong(throwable.getMessage());
                                        DialogUtils.hideProgressDialog();
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomToast.showLong(throwable.getMessage());
                    }
                });

    }

    /**
     * 删除电鼎网关
     */
    private void deleteDjGateWay() {
        // Uses the same account lookup as deleteDjDevice; the gateway is addressed only by the
        // gateway user id from the queried model.
        DjAccountRepository.getRepository().fetchCache(false)
                .subscribe(new Consumer<DjAccountResp>() {
                    @Override
                    public void accept(DjAccountResp djAccountResp) throws Exception {
                        DeleteGateWayRequest reqLock = new DeleteGateWayRequest();
                        reqLock.gateWayUserId(mQueryLockInfo.mGateWayUserId);
                        reqLock.account(djAccountResp.mDjAccount.mAccount);
                        LockDjWsProxy.equipment().deleteGateWay(reqLock, mDeleteDjGateWayLife,
                                        new TypeReference<CommonWsDjResp>() {
                                        }.getType())
                                .subscribe(new Consumer<CommonWsDjResp>() {
                                    @Override
                                    public void accept(CommonWsDjResp wsDjResp)
                                            throws Exception {
                                        // Success sets the last flag and hands control to the
                                        // view, which carries out the EDun device deletion. Any
                                        // other result hides the dialog and leaves the flag false
                                        // for a retry.
                                        if (wsDjResp.mResult == 2) {
                                            isDeleteDjGateWay = true;
                                            getView().onDeleteEDunDevice();
                                        } else {
                                            /** 删除电鼎网关失败 */
                                            DialogUtils.hideProgressDialog();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        CustomToast.showLong(throwable.getMessage());
                                        DialogUtils.hideProgressDialog();
                                    }
                                });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomToast.showLong(throwable.getMessage());
                    }
                });

    }

    /**
     * 删除系统秘钥
     */
    private void onDeleteSystemSecretId() {
        // Only status 200 marks the secret as deleted. A lock without a system secret (id 0) has
        // none to delete, so for it any answer lets the chain go on.
        HttpEquipmentRepository.getInstance().deleteSystemSecret(mQueryLockInfo.mSystemSecretId,
                        mGateShareUserLife)
                .subscribe(new Consumer<BaseDJHttpResponse>() {
                    @Override
                    public void accept(
                            BaseDJHttpResponse baseResponse) throws Exception {
                        if (baseResponse.mStatus == 200 || mQueryLockInfo.mSystemSecretId <= 0) {
                            isDeleteSystemSecretId = true;
                            // The secret flag is set before the lock deletion starts, so a retry
                            // after a later failure does not delete the secret again.
                            deleteDjDevice();
                        } else {
                            DialogUtils.hideProgressDialog();
                            CustomToast.showLong(baseResponse.mMsg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors show the message and hide the progress dialog; the flag stays false.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomToast.showLong(throwable.getMessage());
                        DialogUtils.hideProgressDialog();
                    }
                });

    }

}
