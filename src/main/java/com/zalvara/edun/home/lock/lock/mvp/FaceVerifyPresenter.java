/*
 * Runs the identity check that comes before adding a lock. It turns the answer into exactly one of
 * three IViewFace callbacks: an API error, a go-ahead, or not verified.
 */
package com.zalvara.edun.home.lock.lock.mvp;

import android.content.Context;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.api.FaceAPI;
import com.zalvara.edun.home.model.face.FaceVerifyResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

/**
 * Asks the server whether the account has a checked ID card (result 1) before a lock is added.
 */
public class FaceVerifyPresenter extends BasePresenter<IViewFace> {

    public FaceVerifyPresenter(IViewFace view, Context context) {
        super(view, context);
    }

    public void faceVerify(LifecycleTransformer<FaceVerifyResp> lifecycleTransformer) {
        HttpRetrofit.homeRetrofitHolder.retrofit
                .create(FaceAPI.class)
                .faceVerify()
                .compose(HTTPExceptionConvert.composeAction(lifecycleTransformer))
                .subscribe(new Consumer<FaceVerifyResp>() {
                    @Override
                    public void accept(FaceVerifyResp resp) throws Exception {
                        // A non-zero code and a failed request both end in onFaceApiError, so the
                        // view cannot tell them apart. Only code 0 with result 1 goes ahead; any
                        // other result means unverified, including 0 when "result" is absent.
                        if (resp.getCode() != 0) {
                            getView().onFaceApiError();
                        } else if (resp.mResult == 1) {
                            getView().onToAddLock();
                        } else {
                            getView().onFaceVerifyFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFaceApiError();
                    }
                });
    }
}
