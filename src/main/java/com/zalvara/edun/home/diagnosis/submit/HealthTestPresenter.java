/*
 * Backs the health test screen with two stores: a local HealthTempTable draft keyed by account id,
 * and the HealthAPI endpoints that submit a new test, edit an existing one, or ask whether one has
 * been committed. The draft methods run synchronously on the caller's thread, and only reading
 * reports back, through onReadTempReport. The network methods share one chain: error conversion,
 * response check, the caller's lifecycle transformer, then the scheduler transformer. Their
 * outcomes go to onHealthTestSuccess, onHealthTestError or onQueryCommit.
 */
package com.zalvara.edun.home.diagnosis.submit;

import android.content.Context;

import base1.User;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.http.utils.RxUtils;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.db.manager.DBManager;
import com.zalvara.edun.db.table.health.HealthTempTable;
import com.zalvara.edun.db.table.health.HealthTempTableDao;
import com.zalvara.edun.home.api.HealthAPI;
import com.zalvara.edun.home.model.SubmitHealthReq;
import com.zalvara.edun.home.model.report.ReportQueryResp;
import com.zalvara.edun.home.model.report.ReportSubmitResp;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import io.reactivex.functions.Consumer;

public class HealthTestPresenter extends BasePresenter<IHealthTestView> {

    public HealthTestPresenter(IHealthTestView view, Context context) {
        super(view, context);
    }

    /**
     * Returns 0 when UserData has no account, so every draft call then uses key 0.
     */
    public long getAccountId() {
        long accountId = 0;
        User.AccountBean account = UserData.getAccount();
        if (account != null) {
            accountId = account.getAccountId();
        }
        return accountId;
    }


    public void readTempReport(long accountId) {

        // load returns null when no draft exists for this id, and the view receives that null as
        // is.
        HealthTempTable unique = DBManager.getInstance().getDaoSession().getHealthTempTableDao().load(accountId);
        getView().onReadTempReport(unique);
    }

    public void saveTempReport(HealthTempTable tempReport, long accountId) {
        HealthTempTableDao dao = DBManager.getInstance().getDaoSession().getHealthTempTableDao();
        // The existence check uses accountId, while update and insert use the key inside
        // tempReport, so the two must match for the right branch to be taken; for example, an
        // existing row for 42 and a record keyed 42 gives an update.
        if (dao.load(accountId) != null) {
            dao.update(tempReport);
        } else {
            dao.insert(tempReport);
        }
    }

    public void deleteTempReport() {
        // Deletes by the current account id, not one passed in; with no account it targets key 0.
        DBManager.getInstance().getDaoSession().getHealthTempTableDao().deleteByKey(getAccountId());
    }


    public void submitHealth(SubmitHealthReq req, LifecycleTransformer<ReportSubmitResp> transformer) {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .submitReport(req.getSex(), req.getAge(), req.getName(), req.getShotTime(), req.getShotPalmPrint())
                .onErrorResumeNext(HTTPExceptionConvert.<ReportSubmitResp>exceptionConvert())
                .compose(HTTPExceptionConvert.<ReportSubmitResp>responseCompose())
                .compose(transformer)
                .compose(RxUtils.<ReportSubmitResp>schedulersTransformer())
                .subscribe(new Consumer<ReportSubmitResp>() {
                    @Override
                    public void accept(ReportSubmitResp resp) throws Exception {
                        // A reply with code 0 passes the new test id from mResult; any other code
                        // passes the server's error text.
                        if (resp.getCode() == 0) {
                            getView().onHealthTestSuccess(resp.mResult);
                        } else {
                            getView().onHealthTestError(resp.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message may be null if the Throwable carries none; the view receives
                        // it unchanged.
                        getView().onHealthTestError(throwable.getMessage());
                    }
                });
    }

    public void editHealth(SubmitHealthReq req, LifecycleTransformer<ReportSubmitResp> transformer) {
        // Uses the same chain and callbacks as submitHealth plus req.getId(), so the view cannot
        // tell an edit from a new submission by the callback alone.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .editReport(req.getId(), req.getSex(), req.getAge(), req.getName(), req.getShotTime(), req.getShotPalmPrint())
                .onErrorResumeNext(HTTPExceptionConvert.<ReportSubmitResp>exceptionConvert())
                .compose(HTTPExceptionConvert.<ReportSubmitResp>responseCompose())
                .compose(transformer)
                .compose(RxUtils.<ReportSubmitResp>schedulersTransformer())
                .subscribe(new Consumer<ReportSubmitResp>() {
                    @Override
                    public void accept(ReportSubmitResp resp) throws Exception {
                        if (resp.getCode() == 0) {
                            getView().onHealthTestSuccess(resp.mResult);
                        } else {
                            getView().onHealthTestError(resp.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onHealthTestError(throwable.getMessage());
                    }
                });

    }


    public void queryCommit(LifecycleTransformer<ReportQueryResp> transformer) {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .queryCommit()
                .onErrorResumeNext(HTTPExceptionConvert.<ReportQueryResp>exceptionConvert())
                .compose(HTTPExceptionConvert.<ReportQueryResp>responseCompose())
                .compose(transformer)
                .compose(RxUtils.<ReportQueryResp>schedulersTransformer())
                .subscribe(new Consumer<ReportQueryResp>() {
                    @Override
                    public void accept(ReportQueryResp reportQueryResp) throws Exception {
                        // An mResult above zero means a commit exists; for example, 1 gives true
                        // and 0 gives false.
                        getView().onQueryCommit(reportQueryResp.mResult > 0);
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored, so onQueryCommit is not called and the view keeps its
                    // previous state.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
