/*
 * Sends one equipment bind request through carsRetrofitHolder and turns the reply into a toast
 * and, on success, navigation. addEquipment first checks the IMEI length, then picks one of two
 * API overloads by whether id is positive. The overload with the id sends its reply to mainResp,
 * the other to bindSceneResp. Both requests pass through the view's lifecycle transformer, and
 * each subscription is handed to the inherited disposable method.
 */
package com.zalvara.edun.equipment.core.bind;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalvara.edun.api.equipment.add.AddEquipmentApi;
import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.core.R;
import com.zalvara.edun.equipment.core.bind.navigation.NavigationAddEquipment;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.functions.Consumer;

/**
 * describe : 绑定车设备 Presenter
 */
public class AddCarEquipmentPresenter extends AbsAddCarEquipmentPresenter {

    private int mSceneType;

    public AddCarEquipmentPresenter(IViewCarEquipment view) {
        super(view);
    }

    @Override
    public void addEquipment(int id, int sceneType, int deviceType, String imei) {
        mSceneType = sceneType;
        // TextUtils.isEmpty is true for null and for an empty string, so those pass this check.
        // Any other IMEI must be exactly 12 characters: a 15-character value shows the invalid
        // toast and no request is sent.
        if (!TextUtils.isEmpty(imei) && imei.length() != 12) {
            CustomToast.showLong(R.string.equipment_core_invalid_obd);
            return;
        }
        // A positive id selects the overload that carries the id and ends in mainResp. Zero or a
        // negative id uses the overload without it and ends in bindSceneResp. Both send an empty
        // string and a fixed JSON with a null brand.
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
     * Toasts the reply's error text whatever the code, then calls navigationToBindScene only when
     * code is 0. Any other code leaves navigation untouched.
     */
    private void bindSceneResp(int code, String error) {
        CustomToast.showLong(error);
        if (code == 0) {
            NavigationAddEquipment.navigationToBindScene();
        }
    }

    /**
     * Same toast-then-check pattern as bindSceneResp, but a code of 0 leads to navigationToMain
     * instead.
     */
    private void mainResp(int code, String error) {
        CustomToast.showLong(error);
        if (code == 0) {
            NavigationAddEquipment.navigationToMain();
        }
    }
}
