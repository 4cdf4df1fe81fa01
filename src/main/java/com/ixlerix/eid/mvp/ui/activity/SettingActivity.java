/*
 * Settings screen with a header back button, a row that opens the password change screen, and an
 * exit action that calls exitToLogin. Each handler first asks btUtil.check() and drops the click
 * on true.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeaderActIdeGat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue), 0);
        tvTitleHeaderActIdeGat.setText("设置");
    }

    @OnClick(R.id.iv_back_header)
    public void back(View view) {
        if (btUtil.check()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.ll_reset_login_psw_act_setting)
    public void resetLoginPsw(View view) {
        if (btUtil.check()) {
            return;
        }
        // This screen is not finished, so backing out of the password screen returns here.
        startActivity(new Intent(this, ResetLoginPsdActivity.class));
    }

    @OnClick(R.id.tv_exit_act_setting)
    public void exit(View view) {
        if (btUtil.check()) {
            return;
        }
        exitToLogin();
    }
}
