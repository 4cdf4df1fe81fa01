package com.zalvara.edun.home.diagnosis.list;

import android.content.Context;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.api.HealthAPI;
import com.zalvara.edun.home.model.ReportListItem;
import com.zalvara.edun.home.model.ReportListResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReportListPresenter extends BasePresenter<IReportListView> {

    private int mPageSize = 20;
    private int mIndex = 1;

    private boolean isRefresh = true;
    private boolean isLoadMore = false;

    public ReportListPresenter(IReportListView view, Context applicationContext) {
        super(view, applicationContext);
    }

    /**
     * Advances the page before requesting; the response handlers step it back when the page is
     * empty or the request fails.
     */
    public void loadList(LifecycleTransformer<ReportListResp> bindAction) {
        mIndex ++;
        isLoadMore = true;
        isRefresh = false;
        getReportList(bindAction) ;
    }

    /**
     * Restarts at page 1, the first page the server is asked for.
     */
    public void refreshList(LifecycleTransformer<ReportListResp> bindAction) {
        mIndex = 1;
        isRefresh = true;
        isLoadMore = false;
        getReportList(bindAction) ;
    }

    /**
     * Both flags are read when the response arrives, so a refresh started while a load is pending
     * changes how that load's result is handled.
     */
    private void getReportList(LifecycleTransformer<ReportListResp> bindAction) {
        getView().onHideErrorView();
        HttpRetrofit.homeRetrofitHolder.retrofit
                .create(HealthAPI.class)
                .getReportList(mIndex,mPageSize)
                .compose(HTTPExceptionConvert.composeAction(bindAction))
                .subscribe(
                        new Consumer<ReportListResp>() {
                            @Override
                            public void accept(ReportListResp reportListResp) throws Exception {
                                getView().onHideLoading();
                                getView().onHideErrorView();
                                List<ReportListItem> items = reportListResp.getResult();
                                int code = reportListResp.getCode();
                                if (code == 0){
                                    if (isLoadMore){
                                        // an empty page is not kept, so the next load asks for it again
                                        if (items == null || items.size() == 0){
                                            // Example: page 3 comes back empty, mIndex returns to
                                            // 2, so the next load asks for 3 again.
                                            mIndex --;
                                        }
                                        // Still passed on when empty so the view can end its
                                        // loading state; items may be null.
                                        getView().onReportLoadList(items);
                                    } else if (isRefresh){
                                        if (items == null || items.size() == 0){
                                            getView().onReportListEmpty();
                                        } else {
                                            getView().onReportListEmptyGone();
                                        }
                                        getView().onReportRefreshList(items);
                                    }
                                } else {
                                    // A nonzero code reaches no view callback; the decrement also
                                    // applies after a refresh, taking mIndex from 1 to 0.
                                    mIndex --;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().onHideLoading();
                                getView().onShowErrorView();
                                // Undoes the page advance so a retry asks for the same page; after
                                // a failed refresh mIndex becomes 0.
                                mIndex --;
                                getView().onReportError(throwable);
                            }
                        }
                );
    }

}
