/*
 * Loads the unbound devices for one scene and binds one of them to it. unBounds stores the scene
 * type, and it must run before onBind and before refresh events can match, since both read
 * mSceneType. The scene type also picks the server host for both requests. After a successful bind
 * the row is removed, and two bus tags tell the other screens. Bus subscriptions last from
 * onViewCreated to onDestroyView.
 */
package com.zalvara.edun.equipment.manager.part.unbound.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.EquipmentApi;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.scene.bind.BoundEquipmentResp;
import com.zalvara.edun.api.scene.bind.EquipmentBindApi;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * The unbound devices (isBind 0) that can go to one scene (1 shop, 2 car, 3 home), and binding
 * one to it.
 */
public class PartUnBoundEquipmentPresenter extends BasePresenter<IViewPartUnBoundEquipment> {

    /**
     * 0 until unBounds runs; until then onBind sends nothing, because no branch from 1 to 3
     * matches.
     */
    private int mSceneType;

    public PartUnBoundEquipmentPresenter(IViewPartUnBoundEquipment view) {
        super(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    public void unBounds(int sceneType) {
        // Stored even for an unknown type, which then sends no request.
        mSceneType = sceneType;
        Flowable<EquipmentResp> list;
        // Each host gets the scene id from the view and the same second argument, 0.
        if (sceneType == 3) {
            list = HttpRetrofit.homeRetrofitHolder.retrofit.create(EquipmentApi.class).equipments(getView().getSceneId(), 0);
        } else if (sceneType == 2) {
            list = HttpRetrofit.carsRetrofitHolder.retrofit.create(EquipmentApi.class).carEquipments(getView().getSceneId(), 0);
        } else if (sceneType == 1) {
            list = HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(EquipmentApi.class).shopEquipments(getView().getSceneId(), 0);
        } else {
            return;
        }
        list.compose(HTTPExceptionConvert.composeAction(getView().getUnBoundLife()))
                .subscribe(new Consumer<EquipmentResp>() {
                    @Override
                    public void accept(EquipmentResp resp) throws Exception {
                        // A null or empty list shows the empty state; refreshData still gets the
                        // list as it is.
                        getView().isExist(resp.mUnboundEquipments != null && !resp.mUnboundEquipments.isEmpty());
                        getView().getAdapter().refreshData(resp.mUnboundEquipments);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * A device of this scene was unbound in the bound list: it is one of these now.
     */
    @Subscribe(tags = @Tag("refreshUnBound"))
    public void onRefreshUnBound(Integer sceneType) {
        // The Integer is unboxed and compared with the stored type: an event for 2 reloads only a
        // presenter that last loaded scene type 2.
        if (sceneType == mSceneType) {
            unBounds(mSceneType);
        }
    }

    /**
     * Binds the device of the row at that position to the scene.
     */
    public void onBind(int position) {
        // Read at the position in the current adapter data; the model is captured so the success
        // handler removes this object even if rows have shifted.
        final EquipmentModel equipment = getView().getAdapter().getItem(position);
        int sceneId = getView().getSceneId();
        Flowable<BoundEquipmentResp> bind;
        // Each scene type has its own bound-list refresh tag, chosen together with the host.
        final String refreshBound;
        if (mSceneType == 3) {
            bind = HttpRetrofit.homeRetrofitHolder.retrofit.create(EquipmentBindApi.class)
                    .bindEquipment(sceneId, equipment.mDeviceType, equipment.mDeviceId);
            refreshBound = "refreshHomeBound";
        } else if (mSceneType == 2) {
            bind = HttpRetrofit.carsRetrofitHolder.retrofit.create(EquipmentBindApi.class)
                    .bindCarEquipment(sceneId, equipment.mDeviceType, equipment.mDeviceId);
            refreshBound = "refreshCarBound";
        } else if (mSceneType == 1) {
            bind = HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(EquipmentBindApi.class)
                    .bindShopEquipment(sceneId, equipment.mDeviceType, equipment.mDeviceId);
            refreshBound = "refreshShopBound";
        } else {
            // Unknown scene type: nothing is sent.
            return;
        }
        bind.compose(HTTPExceptionConvert.composeAction(getView().getBoundLife()))
                .subscribe(new Consumer<BoundEquipmentResp>() {
                    @Override
                    public void accept(BoundEquipmentResp resp) throws Exception {
                        // The server message is shown whatever the code; only code 0 changes the
                        // list.
                        CustomToast.showLong(resp.getError());
                        if (resp.getCode() == 0) {
                            // Removed by object, so the bound device's row is the one that leaves.
                            getView().getAdapter().getData().remove(equipment);
                            getView().getAdapter().notifyDataSetChanged();
                            // The empty state turns on once the last row has been bound.
                            getView().isExist(!getView().getAdapter().getData().isEmpty());
                            // the scene's bound list and the scene's page show it now
                            RxBus.get().post(refreshBound, new Object());
                            // The payload is the stored scene type, for example 3 after binding to
                            // a home.
                            RxBus.get().post("refreshSpecifyScene", mSceneType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
