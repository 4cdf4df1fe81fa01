/*
 * Requests the report detail for the r_id extra from the home host. Only when the response code is
 * 0 with a non-null result does it build a ReportSuccessAdapter from the result's multi-item
 * entities. The adapter therefore exists only after that answer, which is why onDestroy checks it
 * for null before calling unBinders.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.api.HealthAPI;
import com.zalvara.edun.home.model.report.detail.ReportDetailResp;

import io.reactivex.functions.Consumer;

/**
 * 检测报告: the finished report r_id, its sections one row each (ReportSuccessAdapter).
 */
@Route(path = "/home/ReportSuccess")
public class ReportSuccessActivity extends BaseActivity {

    private RecyclerView mRvReport;
    private ReportSuccessAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_health_activity_report_success);
        mRvReport = findViewById(R.id.rv_report_detail);
        mRvReport.setLayoutManager(new LinearLayoutManager(this));
        // A missing r_id is sent as 0. The request is dropped at DESTROY, so the callback never
        // sets an adapter on a destroyed screen.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .getReportDetail(getIntent().getIntExtra("r_id", 0))
                .compose(HTTPExceptionConvert.<ReportDetailResp>composeAction(this.<ReportDetailResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<ReportDetailResp>() {
                    @Override
                    public void accept(ReportDetailResp resp) throws Exception {
                        // Any other code, or a null result, leaves the list empty with no adapter.
                        if (resp.getCode() == 0 && resp.mResult != null) {
                            mAdapter = new ReportSuccessAdapter(resp.mResult.getMultiItemEntities(), ReportSuccessActivity.this);
                            mRvReport.setAdapter(mAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // exceptionConvert has shown it
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // unBinders runs before super.onDestroy, and is skipped when the detail never arrived.
        if (mAdapter != null) {
            mAdapter.unBinders();
        }
        super.onDestroy();
    }
}
