/*
 * Loads the account's bound devices and unbinds one on request. The @Subscribe methods hear the
 * bus only between onViewCreated and onDestroyView. unBoundEquipments runs the list request, and
 * onRefresh reruns it. onUnBind picks a server by the row's scene type and sends the unbind. On
 * success it removes the row and announces the change on two other tags.
 */
package com.zalvara.edun.equipment.manager.overall.unbound.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.EquipmentApi;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.bind.UnBindEquipmentApi;
import com.zalvara.edun.api.equipment.bind.UnBoundEquipmentResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * The account's devices that are bound to a scene (isBind 1), and unbinding one from its scene:
 * the row's confirm dialog posts "unBoundEquipment" with the row's position.
 */
public class UnBindEquipmentPresenter extends BasePresenter<IViewUnBindEquipment> {

    public UnBindEquipmentPresenter(IViewUnBindEquipment view) {
        super(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the tags below are heard only
        // while the view exists.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    public void unBoundEquipments() {
        // Uses the jxo2o host for the overall list; the rows are read from the response's
        // mUnboundEquipments field even for this request.
        HttpRetrofit.jxo2oRetrofitHolder.retrofit
                .create(EquipmentApi.class)
                .overallEquipments(1)
                .compose(HTTPExceptionConvert.composeAction(getView().getUnBoundListLife()))
                .subscribe(new Consumer<EquipmentResp>() {
                    @Override
                    public void accept(EquipmentResp resp) throws Exception {
                        // A null or empty list shows the empty state; the list, possibly null, is
                        // then handed to the view as it is.
                        getView().isExistEquipments(resp.mUnboundEquipments != null && !resp.mUnboundEquipments.isEmpty());
                        getView().equipments(resp.mUnboundEquipments);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Another list changed the devices (a delete, a bind): load again.
     */
    @Subscribe(tags = @Tag("refreshBindedEquipment"))
    public void onRefresh(Object o) {
        unBoundEquipments();
    }

    @Subscribe(tags = @Tag("unBoundEquipment"))
    public void onUnBind(PositionDialogRxBus rxBus) {
        // The item is read at the posted position in the adapter's current data and kept as an
        // object for the success handler.
        final int position = rxBus.getPotision();
        final EquipmentModel equipment = getView().getAdapter().getItem(position);
        Flowable<UnBoundEquipmentResp> unBind;
        // 1 shop, 2 car, 3 home: each scene type has its own host
        if (equipment.mSceneType == 1) {
            // Shop and home unbinds send the row's mHomeId; the car unbind sends only the device
            // type and id.
            unBind = HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(UnBindEquipmentApi.class)
                    .unBindShopEquipment(equipment.mHomeId, equipment.mDeviceType, equipment.mDeviceId);
        } else if (equipment.mSceneType == 2) {
            unBind = HttpRetrofit.carsRetrofitHolder.retrofit.create(UnBindEquipmentApi.class)
                    .unBindCarEquipment(equipment.mDeviceType, equipment.mDeviceId);
        } else if (equipment.mSceneType == 3) {
            unBind = HttpRetrofit.homeRetrofitHolder.retrofit.create(UnBindEquipmentApi.class)
                    .unBindEquipment(equipment.mHomeId, equipment.mDeviceType, equipment.mDeviceId);
        } else {
            // Any other scene type sends nothing, and the confirm is ignored.
            return;
        }
        // Bound to getUnBoundLife, so the response stops being delivered once that lifecycle ends.
        unBind.compose(HTTPExceptionConvert.composeAction(getView().getUnBoundLife()))
                .subscribe(new Consumer<UnBoundEquipmentResp>() {
                    @Override
                    public void accept(UnBoundEquipmentResp resp) throws Exception {
                        // The server message is shown whatever the code; only code 0 changes the
                        // list.
                        CustomToast.showLong(resp.getError());
                        if (resp.getCode() == 0) {
                            // The captured model is removed by object, not by position, so the
                            // unbound device's row is the one that leaves.
                            getView().getAdapter().getData().remove(equipment);
                            getView().getAdapter().notifyDataSetChanged();
                            // The empty state is recomputed from the rows left, so removing the
                            // last row shows it.
                            getView().isExistEquipments(!getView().getAdapter().getData().isEmpty());
                            // the device now shows in the unbound list, and no more in its scene
                            RxBus.get().post("refreshUnBindEquipment", new Object());
                            // The payload is the scene type (for example 2 for a car), so
                            // listeners can refresh only that kind of scene.
                            RxBus.get().post("refreshSpecifyScene", equipment.mSceneType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
