/*
 * Shows that a test was sent, keeping its report id and sent data so the user can reopen the test
 * form in edit mode with them or go back to the health home; either way this screen closes.
 */
package com.zalvara.edun.home.diagnosis.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;

import java.io.Serializable;

/**
 * 提交成功: the test r_id is sent and being analysed. Its sent data (extra "report") can still be
 * changed, or the user goes back to the health home.
 */
@Route(path = "/home/ReportSubmit")
public class ReportSubmitActivity extends BaseActivity {

    private int mReportId;
    private Serializable mReport;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_health_activity_report_submit);
        // Gives 0 when the extra is absent; the value is handed on unchanged to the edit form,
        // which sends it as the id of the report being changed.
        mReportId = getIntent().getIntExtra("r_id", 0);
        mReport = getIntent().getSerializableExtra("report");
    }

    /**
     * With edit set, the test form fills itself from report instead of the account's draft and
     * sends a change to r_id rather than a new test.
     */
    void onModifyTestInfo() {
        ARouter.getInstance().build("/home/HealthTest")
                .withBoolean("edit", true)
                .withInt("r_id", mReportId)
                .withSerializable("report", mReport)
                .navigation(this);
        finish();
    }

    void onBackToHome() {
        // CLEAR_TOP together with SINGLE_TOP reuses a health home already on the back stack and
        // drops the screens above it, instead of stacking a new one.
        ARouter.getInstance().build("/home/HealthHome")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this);
        finish();
    }
}
