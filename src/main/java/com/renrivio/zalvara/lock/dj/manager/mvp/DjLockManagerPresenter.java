/*
 * Drives the lock manager screen: it builds the function list, fetches the user's lock role and
 * lock details over HTTP, and turns each result into a call on IDjLockManagerView. State carried
 * between calls lives in three fields: mRole and isRoleOwner come from auth replies, and
 * mQueryLockInfo comes from handleQueryLock. handleQueryLock has to finish before
 * handleRemoteUnlock, and before an owner can reach password generation. Every request's error
 * consumer does nothing, so a failed call leaves state unchanged and sends no callback to the
 * view.
 */
package com.renrivio.zalvara.lock.dj.manager.mvp;

import android.text.TextUtils;

import com.renrivio.zalvara.lock.dj.R;
import com.renrivio.zalvara.lock.dj.lock.model.DjLockFunction;
import com.renrivio.zalvara.lock.dj.manager.DjLockManagerData;
import com.renrivio.zalvara.lock.dj.manager.DjWebUrl;
import com.zalvara.edun.api.lock.api.CommonLockAPI;
import com.zalvara.edun.api.lock.role.LockAuthResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.lockdj.repository.http.HttpEquipmentRepository;
import com.zalvara.edun.lockdj.resp.device.DeviceInfoResp;
import com.zalvara.edun.lockdj.resp.lock.QueryLockModel;
import com.zalvara.edun.lockdj.resp.lock.QueryLockResp;
import com.zalvara.edun.utils.CustomToast;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DjLockManagerPresenter extends AbsDjLockManagerPresenter {


    /**
     * Assigned only in handleQueryLock's success callback, and stays null until that reply
     * arrives.
     */
    private QueryLockModel mQueryLockInfo;
    /**
     * Becomes true whenever an auth reply reports account type 1; other account types leave it as
     * it was.
     */
    private boolean         isRoleOwner          = false;
    /**
     * -1 means no auth reply has been received yet, and handleGeneratePassword uses that value to
     * decide whether to fetch the role first.
     */
    private int             mRole                = -1;
    /**
     * This same list instance is handed to the view by functions, and entries are appended to it,
     * not replaced.
     */
    private List<DjLockFunction> mUnitList            = new ArrayList<>();
    /**
     * Cached query string for the history URL, built by baseParams on first use.
     */
    private String          mBaseLockHistoryParams;
    private DjLockManagerData mDjLockManagerData;

    @Inject
    public DjLockManagerPresenter(IDjLockManagerView iBaseView, DjLockManagerData djLockManagerData) {
        super(iBaseView);
        mDjLockManagerData = djLockManagerData;
    }

    @Override
    public void functions() {

        // Each entry pairs an icon with the numeric code labelled in its comment; the view
        // receives the entries in this order.
        mUnitList.add(new DjLockFunction(R.drawable.dj_lock_remote_unlock, 5 /*远程开门*/));
        mUnitList.add(new DjLockFunction(R.drawable.dj_lock_generate_password, 3 /*生成密码*/));
        mUnitList.add(new DjLockFunction(R.drawable.service_lock_drawable_history, 2 /*门锁历史*/));
        mUnitList.add(new DjLockFunction(R.drawable.dj_lock_user_manager, 4 /*用户管理*/));
        mUnitList.add(new DjLockFunction(R.drawable.service_lock_drawable_set, 6 /*管理员设置*/));
        getView().onDjLockFunctions(mUnitList);
    }


    @Override
    public boolean isRoleOwner() {
        return isRoleOwner;
    }

    @Override
    public int getRole() {
        return mRole;
    }


    @Override
    public void getAuthRole(LifecycleTransformer<LockAuthResp> transformer){
        // Fetches the account type for the home and device held in mDjLockManagerData. The
        // caller's transformer is wrapped by HTTPExceptionConvert.composeAction before
        // subscribing.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(CommonLockAPI.class)
                .getAuthrity(mDjLockManagerData.getHomeId(),
                        mDjLockManagerData.getDeviceId(),
                        10)
                .compose(HTTPExceptionConvert.composeAction(transformer))
                .subscribe(new Consumer<LockAuthResp>() {
                               @Override
                               public void accept(LockAuthResp resp) throws Exception {
                                   int accountType = resp.mLockAuth.mAccountType;
                                   // The reply's account type replaces mRole; only type 1 raises
                                   // the owner flag.
                                   mRole = accountType;
                                   if (accountType == 1) {
                                       isRoleOwner = true;
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
    }


    @Override
    public void handleRemoteUnlock(LifecycleTransformer<DeviceInfoResp> transformer) {
        // Reads the gateway user id and device status id from mQueryLockInfo, so handleQueryLock
        // must have succeeded first.
        HttpEquipmentRepository.getInstance().getDeviceInfo(mQueryLockInfo.mGateWayUserId,
                mQueryLockInfo.mDeviceStatusId, transformer).subscribe(new Consumer<DeviceInfoResp>() {
            @Override
            public void accept(DeviceInfoResp resp) throws Exception {
                // When device info is present, mRemoteSecretSetted chooses between offering remote
                // unlock (with the owner flag) and asking for a device password first. When it is
                // absent, the server message is shown as a long toast.
                if (resp.mDeviceInfoModel != null) {
                    if (resp.mDeviceInfoModel.mRemoteSecretSetted) {
                        getView().onRemoteUnlock(isRoleOwner);
                    } else {
                        getView().onSetDevicePassword();
                    }
                } else {
                    CustomToast.showLong(resp.mMsg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void handleQueryLock(String lockId, String deviceCode, LifecycleTransformer<QueryLockResp> transformer) {
        // The constant 10 passed with the lock id and device code is the same value used by the
        // auth requests and by baseParams.
        HttpEquipmentRepository.getInstance().queryLock(lockId,
                10,
                deviceCode,transformer)
                .subscribe(new Consumer<QueryLockResp>() {
                    @Override
                    public void accept(QueryLockResp resp) throws Exception {
                        // Caching the lock model here is what later makes handleRemoteUnlock and
                        // the owner branch of toJudgePermission work.
                        mQueryLockInfo = resp.mQueryLock;
                        getView().onQueryLock(resp.mQueryLock);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void handleGeneratePassword(LifecycleTransformer<LockAuthResp> transformer) {
        // The role is fetched only while no auth reply has arrived. After that the cached mRole is
        // reused until getAuthRole or handleUserManagerClick replaces it.
        if (mRole == -1) {
            HttpRetrofit.homeRetrofitHolder.retrofit.create(CommonLockAPI.class)
                    .getAuthrity(mDjLockManagerData.getHomeId(),
                            mDjLockManagerData.getDeviceId(),
                            10)
                    .compose(HTTPExceptionConvert.composeAction(transformer))
                    .subscribe(new Consumer<LockAuthResp>() {
                                   @Override
                                   public void accept(LockAuthResp resp) throws Exception {
                                       int accountType = resp.mLockAuth.mAccountType;
                                       mRole = accountType;
                                       if (accountType == 1) {
                                           isRoleOwner = true;
                                       }
                                       // Permission is judged only after mRole has been updated,
                                       // so the check sees the role from this reply.
                                       toJudgePermission();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
        } else {
            toJudgePermission();
        }
    }

    /**
     * Maps the cached role to a view action. For example, role 2 or 3 goes straight to
     * onGeneratePassword. Role 1 with no lock info, or with mSystemSecretId 0, gets
     * onAddSystemSecretId. Role 1 with mSystemSecretId 7 gets onGeneratePassword. Any other role,
     * including -1, triggers nothing.
     */
    private void toJudgePermission() {
        if (mRole == 2 || mRole == 3) {
            getView().onGeneratePassword();
        } else if (mRole == 1) {
            // the owner needs a system secret before passwords can be generated
            if (mQueryLockInfo == null || mQueryLockInfo.mSystemSecretId <= 0) {
                getView().onAddSystemSecretId();
            }
            // This condition is the exact complement of the one above, so for role 1 exactly one
            // of the two callbacks fires.
            if (mQueryLockInfo != null && mQueryLockInfo.mSystemSecretId > 0) {
                getView().onGeneratePassword();
            }
        }
    }

    @Override
    public void handleLockHistory() {
        // The parameter string is built once and then reused, so later changes to the session id
        // or device data do not appear in the URL.
        if (TextUtils.isEmpty(mBaseLockHistoryParams)) {
            mBaseLockHistoryParams = baseParams();
        }
        // The result is the history base URL from DjWebUrl followed directly by the query string,
        // which starts with '?'.
        StringBuilder builder = new StringBuilder();
        String url = DjWebUrl.getLockHistory();
        builder.append(url);
        builder.append(mBaseLockHistoryParams);
        getView().onLockHistory(builder.toString());
    }

    @Override
    public void handleManagerSettings() {
        getView().onManagerSettings();
    }

    @Override
    public void handleUserManagerClick(LifecycleTransformer<LockAuthResp> transformer) {
        // Unlike handleGeneratePassword, this always refetches the role, so onUserManager receives
        // the owner flag as updated by this reply.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(CommonLockAPI.class)
                .getAuthrity(mDjLockManagerData.getHomeId(),
                        mDjLockManagerData.getDeviceId(),
                        10)
                .compose(HTTPExceptionConvert.composeAction(transformer))
                .subscribe(new Consumer<LockAuthResp>() {
                    @Override
                    public void accept(LockAuthResp resp) throws Exception {
                        int accountType = resp.mLockAuth.mAccountType;
                        mRole = accountType;
                        if (accountType == 1) {
                            isRoleOwner = true;
                        }
                        getView().onUserManager(isRoleOwner);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Builds the history query string in a fixed order: sessionId, homeId, deviceId, deviceType,
     * lockGateway, deviceCode. For example, homeId 12 and deviceId 34 give
     * ?sessionId=S&homeId=12&deviceId=34&deviceType=10&lockGateway=G&deviceCode=C. Values are
     * appended verbatim, and a null gateway or code appears as the text null.
     */
    private String baseParams() {
        StringBuilder   params    = new StringBuilder();
        String homeId = String.valueOf(mDjLockManagerData.getHomeId());
        String deviceId = String.valueOf(mDjLockManagerData.getDeviceId());
        String deviceType     = String.valueOf(10);
        String deviceCode = mDjLockManagerData.getDeviceCode();

        params.append("?");
        params.append("sessionId=");
        params.append(UserData.getSessinId());
        params.append("&");
        params.append("homeId=");
        params.append(homeId);
        params.append("&");
        params.append("deviceId=");
        params.append(deviceId);
        params.append("&");
        params.append("deviceType=");
        params.append(deviceType);
        params.append("&");
        params.append("lockGateway=");
        params.append(mDjLockManagerData.getLockGateway());
        params.append("&");
        params.append("deviceCode=");
        params.append(deviceCode);
        return params.toString();
    }

}
