/*
 * Checks a typed lock number, asks the home server to register it as equipment, and reports the
 * outcome to the IViewAddLock view. The view gets exactly one callback per call, including when
 * the number is rejected before any request is sent. The request is composed with the caller's
 * lifecycle transformer, so it ends with the caller's screen.
 */
package com.zalvara.edun.home.lock.lock.mvp;

import android.content.Context;

import com.zalvara.edun.api.lock.LockResp;
import com.zalvara.edun.api.lock.api.CommonLockAPI;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.equipment.rxbus.DeviceInfoRxBusWrap;
import com.zalvara.edun.utils.CustomToast;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

/**
 * Adds a gateway lock (device type 11) by its number: the gateway's 8 digits followed by the
 * lock's 2 on that gateway, as the gateway's instructions split it.
 */
public class AddLockPresenter extends BasePresenter<IViewAddLock> {

    private static final int LOCK_TYPE = 11;

    public AddLockPresenter(IViewAddLock view, Context context) {
        super(view, context);
    }

    public void manualAddLock(final String lockNum, LifecycleTransformer<LockResp> lifecycleTransformer) {
        // Exactly ten ASCII digits are required, because matches() tests the whole string. Null,
        // letters, spaces or any other length fail at once with a toast and an onLockAddFail
        // carrying the bad number, and nothing is sent.
        if (lockNum == null || !lockNum.matches("[0-9]{10}")) {
            CustomToast.showLong(R.string.home_lock_num_wrong);
            getView().onLockAddFail(new IllegalArgumentException(lockNum));
            return;
        }
        // All ten digits go as the serial and the first eight as the gateway: "1234567890" sends
        // gateway "12345678".
        HttpRetrofit.homeRetrofitHolder.retrofit
                .create(CommonLockAPI.class)
                .addEquipment(lockNum, LOCK_TYPE, lockNum.substring(0, 8))
                .compose(HTTPExceptionConvert.composeAction(lifecycleTransformer))
                .subscribe(new Consumer<LockResp>() {
                    @Override
                    public void accept(LockResp resp) throws Exception {
                        // A non-zero code becomes a failure whose message is the server's error
                        // text.
                        if (resp.getCode() != 0) {
                            getView().onLockAddFail(new Exception(resp.getError()));
                            return;
                        }
                        // On success the view receives the device type, the id the server assigned
                        // and the serial exactly as typed.
                        DeviceInfoRxBusWrap info = new DeviceInfoRxBusWrap();
                        info.mDeviceType = LOCK_TYPE;
                        info.mDeviceId = resp.mDeviceId;
                        info.mSerialNo = lockNum;
                        getView().onLockAddSuccess(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onLockAddFail(throwable);
                    }
                });
    }
}
