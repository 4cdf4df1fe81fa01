/*
 * Binds equipment through homeRetrofitHolder, either as a plain device or with an extra password,
 * and on success broadcasts RxBus events before navigating. Both public methods store deviceType
 * and then pick an overload by whether id is positive. With an id the reply goes to mainResp;
 * without one it goes to bindSceneResp. On code 0 both handlers call refreshKey, post the fixed
 * value 3 on "addEquipment" and then navigate.
 */
package com.zalvara.edun.equipment.core.bind;

import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.api.equipment.add.AddEquipmentApi;
import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.core.bind.navigation.NavigationAddEquipment;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.functions.Consumer;

/**
 * describe : 绑定设备 Presenter
 */
public class AddHomeEquipmentPresenter extends AbsAddHomeEquipmentPresenter {

    /**
     * Read by refreshKey, so it must be set before the request completes. Both addEquipment and
     * addDJXLockEquipment set it before sending their request.
     */
    private int mDeviceType;

    public AddHomeEquipmentPresenter(IViewHomeEquipment view) {
        super(view);
    }

    @Override
    public void addEquipment(int id, int deviceType, String imei) {
        // If another bind call starts before this reply arrives, its deviceType replaces this one
        // and is what refreshKey posts.
        mDeviceType = deviceType;
        if (id > 0) {
            disposable(HttpRetrofit.homeRetrofitHolder.retrofit
                    .create(AddEquipmentApi.class)
                    .addHomeEquipment(id, imei, deviceType)
                    .compose(HTTPExceptionConvert.composeAction(getView().getAddEquipmentLife()))
                    .subscribe(toMainResp(), toMainError()));

        } else {
            disposable(HttpRetrofit.homeRetrofitHolder.retrofit
                    .create(AddEquipmentApi.class)
                    .addHomeEquipment(imei, deviceType)
                    .compose(HTTPExceptionConvert.composeAction(getView().getAddEquipmentLife()))
                    .subscribe(toBindSceneResp(), toBindSceneError()));
        }
    }

    @Override
    public void addDJXLockEquipment(int id, int deviceType, String imei, String password) {
        mDeviceType = deviceType;
        if (id > 0) {
            disposable(HttpRetrofit.homeRetrofitHolder.retrofit
                    .create(AddEquipmentApi.class)
                    .addLockKJXEquipment(id, imei, deviceType, password)
                    .compose(HTTPExceptionConvert.composeAction(getView().getAddEquipmentLife()))
                    .subscribe(toMainResp(), toMainError()));

        } else {
            // Without a positive id the id-less overload is used, and the reply ends in
            // bindSceneResp instead of mainResp.
            disposable(HttpRetrofit.homeRetrofitHolder.retrofit
                    .create(AddEquipmentApi.class)
                    .addLockKJXEquipment(imei, deviceType, password)
                    .compose(HTTPExceptionConvert.composeAction(getView().getAddEquipmentLife()))
                    .subscribe(toBindSceneResp(), toBindSceneError()));
        }
    }

    @NonNull
    private Consumer<Throwable> toBindSceneError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };
    }

    @NonNull
    private Consumer<Throwable> toMainError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };
    }

    @NonNull
    private Consumer<AddEquipmentResp> toBindSceneResp() {
        return new Consumer<AddEquipmentResp>() {
            @Override
            public void accept(AddEquipmentResp resp) throws Exception {
                bindSceneResp(resp.getCode(), resp.getError());
            }
        };
    }

    @NonNull
    private Consumer<AddEquipmentResp> toMainResp() {
        return new Consumer<AddEquipmentResp>() {
            @Override
            public void accept(AddEquipmentResp resp) throws Exception {
                mainResp(resp.getCode(), resp.getError());
            }
        };
    }

    /**
     * On code 0 three steps run in order: refreshKey posts the device type, the fixed value 3 is
     * posted on "addEquipment", then navigationToBindScene is called. 3 is the scene value that
     * AddEquipmentPresenter routes to homeRetrofitHolder. Any other code only shows the toast.
     */
    private void bindSceneResp(int code, String error) {
        CustomToast.showLong(error);
        if (code == 0) {
            refreshKey();
            RxBus.get().post("addEquipment", Integer.valueOf(3));
            NavigationAddEquipment.navigationToBindScene();
        }
    }

    /**
     * Same order as bindSceneResp but ends in navigationToMain. For example, a successful bind
     * with deviceType 5 posts 5 on "addConfigEquipment" and then 3 on "addEquipment".
     */
    private void mainResp(int code, String error) {
        CustomToast.showLong(error);
        if (code == 0) {
            refreshKey();
            RxBus.get().post("addEquipment", Integer.valueOf(3));
            NavigationAddEquipment.navigationToMain();
        }
    }

    /**
     * Tells listeners which device type was configured, using the deviceType from the last
     * bind call.
     */
    private void refreshKey() {
        // Integer.valueOf boxes the stored int so the event payload is an Integer object, matching
        // the boxed scene value posted on "addEquipment".
        RxBus.get().post("addConfigEquipment", Integer.valueOf(mDeviceType));
    }
}
