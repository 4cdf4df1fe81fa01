/*
 * Routes one equipment bind request to one of three Retrofit holders chosen by sceneType, then
 * turns the reply into a toast, optional navigation and an RxBus event. description stores the
 * scene and device types. It then picks homeRetrofitHolder, jxo2oRetrofitHolder or
 * carsRetrofitHolder for scene 3, 1 or 2, and an API overload with or without the id depending on
 * whether id is positive. Calls with an id end in mainResp, which on code 0 also posts the stored
 * scene type. Calls without an id end in bindSceneResp. Shop requests use the view's shop
 * transformer and reply type; the others use the plain ones.
 */
package com.zalvara.edun.equipment.core.bind;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.api.equipment.add.AddEquipmentApi;
import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.api.equipment.add.AddShopEquipmentResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.core.R;
import com.zalvara.edun.equipment.core.bind.navigation.NavigationAddEquipment;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.functions.Consumer;

/**
 * describe : 绑定设备 Presenter
 */
public class AddEquipmentPresenter extends AbsAddEquipmentPresenter {

    /**
     * Set at the start of each description call and read by mainResp when a reply arrives, so the
     * value posted is the one from the latest call.
     */
    private int mSceneType;
    private int mDeviceType;

    public AddEquipmentPresenter(IViewEquipment view) {
        super(view);
    }

    @Override
    public void description(int id, int sceneType, int deviceType, String imei) {
        mSceneType = sceneType;
        mDeviceType = deviceType;
        // A sceneType other than 3, 1 or 2 matches no branch, so no request is sent and no toast
        // appears, though both fields are still overwritten.
        if (sceneType == 3) {
            if (id > 0) {
                // The home overloads take IMEI before device type, while the car overloads take
                // device type before IMEI, so argument order must be kept per API.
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
        } else if (sceneType == 1) {
            // Only this branch uses getAddShopEquipmentLife, because shop requests yield
            // AddShopEquipmentResp and need a transformer of that type.
            if (id > 0) {
                disposable(HttpRetrofit.jxo2oRetrofitHolder.retrofit
                        .create(AddEquipmentApi.class)
                        .addShopEquipment(id, imei, deviceType)
                        .compose(HTTPExceptionConvert.composeAction(getView().getAddShopEquipmentLife()))
                        .subscribe(toMainShopResp(), toMainError()));

            } else {
                disposable(HttpRetrofit.jxo2oRetrofitHolder.retrofit
                        .create(AddEquipmentApi.class)
                        .addShopEquipment(imei, deviceType)
                        .compose(HTTPExceptionConvert.composeAction(getView().getAddShopEquipmentLife()))
                        .subscribe(toBindSceneShopResp(), toBindSceneError()));
            }
        } else if (sceneType == 2) {
            // Only the car branch validates the IMEI: null or empty passes, otherwise the length
            // must be exactly 12. A 15-character IMEI toasts and returns without a request, while
            // scenes 3 and 1 send the IMEI as given.
            if (!TextUtils.isEmpty(imei) && imei.length() != 12) {
                CustomToast.showLong(R.string.equipment_core_invalid_obd);
                return;
            }
            // Same car request as AddCarEquipmentPresenter, sending an empty string and a fixed
            // JSON with a null brand in both overloads.
            if (id > 0) {
                disposable(HttpRetrofit.carsRetrofitHolder.retrofit
                        .create(AddEquipmentApi.class)
                        .addCarEquipment(id, "", deviceType, imei, "{\"brand\":null}")
                        .compose(HTTPExceptionConvert.composeAction(getView().getAddEquipmentLife()))
                        .subscribe(toMainResp(), toMainError()));

            } else {
                disposable(HttpRetrofit.carsRetrofitHolder.retrofit
                        .create(AddEquipmentApi.class)
                        .addCarEquipment("", deviceType, imei, "{\"brand\":null}")
                        .compose(HTTPExceptionConvert.composeAction(getView().getAddEquipmentLife()))
                        .subscribe(toBindSceneResp(), toBindSceneError()));
            }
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

    /**
     * The shop reply consumers exist because AddShopEquipmentResp is a separate type, but they
     * feed the same bindSceneResp and mainResp handlers as the other replies.
     */
    @NonNull
    private Consumer<AddShopEquipmentResp> toBindSceneShopResp() {
        return new Consumer<AddShopEquipmentResp>() {
            @Override
            public void accept(AddShopEquipmentResp resp) throws Exception {
                bindSceneResp(resp.getCode(), resp.getError());
            }
        };
    }

    @NonNull
    private Consumer<AddShopEquipmentResp> toMainShopResp() {
        return new Consumer<AddShopEquipmentResp>() {
            @Override
            public void accept(AddShopEquipmentResp resp) throws Exception {
                mainResp(resp.getCode(), resp.getError());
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
     * Toasts the error text for every code and calls navigationToBindScene only on code 0. Unlike
     * mainResp, it posts no RxBus event.
     */
    private void bindSceneResp(int code, String error) {
        CustomToast.showLong(error);
        if (code == 0) {
            NavigationAddEquipment.navigationToBindScene();
        }
    }

    /**
     * On code 0, mSceneType is boxed and posted on the "addEquipment" topic before
     * navigationToMain is called. For example, a successful shop bind posts 1. Any other code only
     * shows the toast.
     */
    private void mainResp(int code, String error) {
        CustomToast.showLong(error);
        if (code == 0) {
            RxBus.get().post("addEquipment", Integer.valueOf(mSceneType));
            NavigationAddEquipment.navigationToMain();
        }
    }
}
