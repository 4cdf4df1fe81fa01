/*
 * Asks the server how many new health reports exist and tells the view only whether that number is
 * above zero. The request runs through the shared error conversion, response check and scheduler
 * transformers. No lifecycle transformer is composed in, and a failure reaches the view as no
 * callback at all.
 */
package com.zalvara.edun.home.diagnosis.msg;

import android.content.Context;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.http.utils.RxUtils;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.api.HealthAPI;
import com.zalvara.edun.home.model.ReportNewResp;

import io.reactivex.functions.Consumer;

public class ReportMessagePresenter extends BasePresenter<IViewReportCount> {

    public ReportMessagePresenter(IViewReportCount view, Context context) {
        super(view, context);
    }

    public void reportCount() {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .queryNewHealthReportCount()
                .onErrorResumeNext(HTTPExceptionConvert.<ReportNewResp>exceptionConvert())
                .compose(HTTPExceptionConvert.<ReportNewResp>responseCompose())
                .compose(RxUtils.<ReportNewResp>schedulersTransformer())
                .subscribe(new Consumer<ReportNewResp>() {
                    // For example, mResult 3 gives onNewsReport(true) and 0 gives false; the
                    // String overload is not called here.
                    @Override
                    public void accept(ReportNewResp reportNewResp) throws Exception {
                        //设置是否有新数据
                        getView().onNewsReport(reportNewResp.mResult > 0);

                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed, so the view keeps whatever it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
