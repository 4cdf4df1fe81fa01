/*
 * Fetches the locks for one gateway through the home Retrofit instance and reports them to an
 * IViewLockList. The request goes through HTTPExceptionConvert's composed transformer together
 * with the caller's lifecycle transformer. Exactly one of the view's two callbacks is invoked per
 * request.
 */
package com.zalvara.edun.home.lock.list.mvp;

import android.content.Context;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.api.EquipmentAPI;
import com.zalvara.edun.home.model.lock.list.GateWayLockListResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

public class LockListPresenter extends BasePresenter<IViewLockList> {

    public LockListPresenter(IViewLockList view, Context context) {
        super(view, context);
    }

    /**
     * gateWayId and lockType are passed unchanged to EquipmentAPI.getLockList. The lifecycle
     * transformer decides when the subscription is cut off.
     */
    public void getLockList(String gateWayId, int lockType, LifecycleTransformer<GateWayLockListResp> lifecycleTransformer) {

        HttpRetrofit.homeRetrofitHolder.retrofit
                .create(EquipmentAPI.class)
                .getLockList(gateWayId, lockType)
                .compose(HTTPExceptionConvert.composeAction(lifecycleTransformer))
                .subscribe(new Consumer<GateWayLockListResp>() {
                    @Override
                    public void accept(GateWayLockListResp resp) throws Exception {
                        // Hands over resp.mLockModelList as received, without copying or
                        // filtering.
                        getView().onLockList(resp.mLockModelList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is not forwarded; the view only learns that the request
                        // failed.
                        getView().onLockListError();
                    }
                });
    }
}
