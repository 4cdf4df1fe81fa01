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
    /** Counts the refreshes; a load started before the latest refresh is stale. */
    private int mRefreshCount;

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
        mRefreshCount++;
        isRefresh = true;
        isLoadMore = false;
        getReportList(bindAction) ;
    }

    /**
     * Both flags are captured when the request starts, so a refresh started while a load is pending
     * does not change how that load's result is handled. A load answered after a later refresh
     * started is dropped: its page and its step back no longer fit the refreshed list.
     */
    private void getReportList(LifecycleTransformer<ReportListResp> bindAction) {
        final boolean loadMore = isLoadMore;
        final boolean refresh = isRefresh;
        final int refreshCount = mRefreshCount;
        getView().onHideErrorView();
        HttpRetrofit.homeRetrofitHolder.retrofit
                .create(HealthAPI.class)
                .getReportList(mIndex,mPageSize)
                .compose(HTTPExceptionConvert.composeAction(bindAction))
                .subscribe(
                        new Consumer<ReportListResp>() {
                            @Override
                            public void accept(ReportListResp reportListResp) throws Exception {
                                if (loadMore && refreshCount != mRefreshCount) {
                                    // only ends the load-more state
                                    getView().onReportLoadList(null);
                                    return;
                                }
                                getView().onHideLoading();
                                getView().onHideErrorView();
                                List<ReportListItem> items = reportListResp.getResult();
                                int code = reportListResp.getCode();
                                if (code == 0){
                                    if (loadMore){
                                        // an empty page is not kept, so the next load asks for it again
                                        if (items == null || items.size() == 0){
                                            // Example: page 3 comes back empty, mIndex returns to
                                            // 2, so the next load asks for 3 again.
                                            mIndex --;
                                        }
                                        // Still passed on when empty so the view can end its
                                        // loading state; items may be null.
                                        getView().onReportLoadList(items);
                                    } else if (refresh){
                                        if (items == null || items.size() == 0){
                                            getView().onReportListEmpty();
                                        } else {
                                            getView().onReportListEmptyGone();
                                        }
                                        getView().onReportRefreshList(items);
                                    }
                                } else {
                                    // A nonzero code reaches no view callback; the decrement only
                                    // applies after a load, so a refresh keeps mIndex at 1.
                                    if (loadMore){
                                        mIndex --;
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (loadMore && refreshCount != mRefreshCount) {
                                    getView().onReportError(throwable);
                                    return;
                                }
                                getView().onHideLoading();
                                getView().onShowErrorView();
                                // Undoes the page advance so a retry asks for the same page; after
                                // a failed refresh mIndex stays 1.
                                if (loadMore){
                                    mIndex --;
                                }
                                getView().onReportError(throwable);
                            }
                        }
                );
    }

}
