/*
 * Wires two buttons to the ARouter routes for the test and for the report list. It creates a
 * ReportMessagePresenter whose reportCount runs in every onResume. The presenter answers through
 * one of two onNewsReport callbacks, a flag or a count text, and both drive the same tv_new_report
 * mark.
 */
package com.zalvara.edun.home.diagnosis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.diagnosis.msg.IViewReportCount;
import com.zalvara.edun.home.diagnosis.msg.ReportMessagePresenter;

/**
 * 手诊健康: start a palm test, or open the reports; a mark on the reports tells of new finished
 * reports (ReportMessagePresenter, asked each time the screen shows).
 */
@Route(path = "/home/HealthHome")
public class HealthHomeActivity extends BaseActivity implements IViewReportCount {

    private ReportMessagePresenter mPresenter;
    private TextView mTvNewReport;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_health_activity_home);
        // Created in onCreate so that it exists before the first onResume calls reportCount.
        mPresenter = new ReportMessagePresenter(this, this);
        registerPresenter(mPresenter);
        mTvNewReport = findViewById(R.id.tv_new_report);
        findViewById(R.id.tv_start_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/HealthTest").navigation(HealthHomeActivity.this);
            }
        });
        findViewById(R.id.ll_my_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/ReportList").navigation(HealthHomeActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking on every resume refreshes the mark after the user returns from a test or from the
        // report list.
        mPresenter.reportCount();
    }

    @Override
    public void onNewsReport(boolean isNews) {
        // The flag form only shows or hides the mark and leaves its text as it was.
        mTvNewReport.setVisibility(isNews ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNewsReport(String count) {
        // An empty or null count hides the mark. Any other text, "0" included, shows it.
        mTvNewReport.setText(count);
        mTvNewReport.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
    }
}
