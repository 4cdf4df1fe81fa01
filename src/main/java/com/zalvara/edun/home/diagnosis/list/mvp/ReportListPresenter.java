/*
 * Pages through the report list for a view. refreshList restarts at page one and loadList asks for
 * the next page, and both go through getReportList, which sends the request and routes the answer
 * to the view's refresh or load callbacks. mIndex, the two mode flags and mRefreshCount are shared
 * between calls, so each request snapshots them before it goes out. Only load-more answers are
 * checked for staleness; refresh answers are always delivered.
 */
package com.zalvara.edun.home.diagnosis.list.mvp;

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
    /**
     * Page being requested, counting from 1; it is raised before a load-more and rolled back when
     * that page fails or comes back empty.
     */
    private int mIndex = 1;
    private int mPageSize = 20;
    private boolean isRefresh = true;
    private boolean isLoadMore = false;
    /** Counts the refreshes; a load started before the latest refresh is stale. */
    private int mRefreshCount;

    public ReportListPresenter(IReportListView view, Context context) {
        super(view, context);
    }

    public void loadList(LifecycleTransformer<ReportListResp> transformer) {
        // Raised before the request so the call asks for the next page; right after a refresh, the
        // first load asks for page 2.
        mIndex += 1;
        isLoadMore = true;
        isRefresh = false;
        getReportList(transformer);
    }

    public void refreshList(LifecycleTransformer<ReportListResp> transformer) {
        mIndex = 1;
        mRefreshCount++;
        isRefresh = true;
        isLoadMore = false;
        getReportList(transformer);
    }

    private void getReportList(LifecycleTransformer<ReportListResp> transformer) {
        // Copied into finals because a later refreshList or loadList rewrites the fields before
        // this response arrives, and the callbacks must judge the request that was actually sent.
        final boolean loadMore = isLoadMore;
        final boolean refresh = isRefresh;
        final int refreshCount = mRefreshCount;
        getView().onHideErrorView();
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .getReportList(mIndex, mPageSize)
                .compose(HTTPExceptionConvert.<ReportListResp>composeAction(transformer))
                .subscribe(new Consumer<ReportListResp>() {
                    @Override
                    public void accept(ReportListResp r) throws Exception {
                        // A load answered after a later refresh only ends the load-more state.
                        if (loadMore && refreshCount != mRefreshCount) {
                            getView().onReportLoadList(null);
                            return;
                        }
                        getView().onHideLoading();
                        getView().onHideErrorView();
                        List<ReportListItem> reportListItems = r.getResult();
                        if (r.getCode() == 0) {
                            if (loadMore) {
                                if (reportListItems == null || reportListItems.size() == 0) {
                                    // An empty page is rolled back, so the next load asks for the
                                    // same page again: if page 3 comes back empty, mIndex returns
                                    // to 2 and the retry asks for 3.
                                    mIndex -= 1;
                                }
                                getView().onReportLoadList(reportListItems);
                            } else if (refresh) {
                                if (reportListItems == null || reportListItems.size() == 0) {
                                    getView().onReportListEmpty();
                                } else {
                                    getView().onReportListEmptyGone();
                                }
                                getView().onReportRefreshList(reportListItems);
                            }
                        } else if (loadMore) {
                            // A failed load-more is rolled back too; a non-zero code on a refresh
                            // leaves the list and the empty state untouched.
                            mIndex -= 1;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses the same stale check as the success path: the error is still passed
                        // on so the view can end load-more, but loading, the error view and mIndex
                        // are left to the newer refresh.
                        if (loadMore && refreshCount != mRefreshCount) {
                            getView().onReportError(throwable);
                            return;
                        }
                        getView().onHideLoading();
                        getView().onShowErrorView();
                        if (loadMore) {
                            mIndex -= 1;
                        }
                        getView().onReportError(throwable);
                    }
                });
    }
}
