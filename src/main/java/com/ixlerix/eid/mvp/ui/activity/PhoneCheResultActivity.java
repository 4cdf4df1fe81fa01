/*
 * Shows the result of a phone-number check and routes the user on from there. onCreate copies the
 * launching Intent's extras into fields, and later navigation sends them back out. A success
 * result hides both action buttons; a failure shows them. Continue passes name, ID number, mobile
 * and item id to CodeCheActivity, and recheck passes all but the mobile to PhoneCheInputActivity;
 * both mark this screen as the source and finish it. The header back button and the hardware back
 * key both go through backTo.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.bean.MessageEvent;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;

import org.greenrobot.eventbus.EventBus;

public class PhoneCheResultActivity extends BaseActivity {
    /**
     * Identity values read once in onCreate from the launching Intent; they stay null if a extra
     * is absent and are forwarded unchanged to the next screen.
     */
    private String mobile;

    private String name;
    private String ideNum;
    private String source;
    private String itemId;


    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeaderActIdeGat;
    @BindView(R.id.iv_result_act_pho_che_res)
    ImageView ivResult;
    @BindView(R.id.tv_result_act_pho_che_res)
    TextView tvResult;
    @BindView(R.id.bt_act_pho_che_res)
    Button btRecheck;
    @BindView(R.id.bt_continue_act_pho_che_res)
    Button btContinue;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_che_result);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.blue),0);
        tvTitleHeaderActIdeGat.setText("手机号验证");
        Intent data = getIntent();
        // With no Intent the method stops after the title is set, so the fields stay null and the
        // image and text keep their layout defaults.
        if (null == data) {
            return;
        }
        source = data.getStringExtra("source");
        name = data.getStringExtra("name");
        ideNum = data.getStringExtra("ideNum");
        itemId = data.getStringExtra("itemId");
        mobile = data.getStringExtra("mobile");
        // A missing isSuccess extra counts as false, so the failure layout with both buttons is
        // shown.
        boolean isSuccess = data.getBooleanExtra("isSuccess",false);
        Logger.i("name="+name+"   mobile="+mobile);
        // On success both buttons are hidden, leaving back as the only way out.
        if (isSuccess){
            ivResult.setBackground(getResources().getDrawable(R.mipmap.icon_sjhyz_success3x));
            tvResult.setText("手机号验证成功，EID报告可在后台查看。");
            btRecheck.setVisibility(View.GONE);
            btContinue.setVisibility(View.GONE);
        }else {
            ivResult.setBackground(getResources().getDrawable(R.mipmap.icon_sjhyz_fail2x));
            tvResult.setText("此号码非被查询人实名号码！");
            btRecheck.setVisibility(View.VISIBLE);
            btContinue.setVisibility(View.VISIBLE);
        }
        switch (source) {
            case "CodeCheActivity":
                break;
            case "PhoneCheInputActivity":
                break;
            case "HistoryRecordActivity":
                break;
        }
    }

    @OnClick(R.id.iv_back_header)
    public void back(View view) {
        // A true result from btUtil.check() drops this click, so repeated taps are ignored.
        if (btUtil.check()) {
            return;
        }
        backTo();
    }

    @OnClick(R.id.bt_continue_act_pho_che_res)
    public void continueCheck(View view) {
        if (btUtil.check()) {
            return;
        }
        // The mobile number goes along so the next screen can use the number that was just
        // checked; finish() removes this result screen from the back stack.
        Intent intent = new Intent(this, CodeCheActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("name", name);
        intent.putExtra("ideNum", ideNum);
        intent.putExtra("mobile", mobile);
        intent.putExtra("source", "PhoneCheResultActivity");
        Logger.i("name="+name+"  mobile="+mobile);
        startActivity(intent);
        finish();
    }

    /**
     * Shared by the header back button and the hardware back key, so both leave the screen the
     * same way.
     */
    private void backTo() {
        // When opened from HistoryRecordActivity, finishing alone returns there; any other source,
        // including null, restarts the identity flow.
        if (!"HistoryRecordActivity".equals(source)){
            Intent cpIntent = new Intent(this, IdeGatStep1Activity.class);
            // With CLEAR_TOP, any activities above an existing IdeGatStep1Activity in the task are
            // removed, so the intermediate flow screens are dropped.
            cpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(cpIntent);
            // Subscribers registered on the default EventBus receive a MessageEvent carrying
            // "reset".
            EventBus.getDefault().post(new MessageEvent("reset"));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling never runs and backTo
        // decides where the user lands.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backTo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.bt_act_pho_che_res)
    public void reCheck(View view) {

        // No mobile extra is sent, so the input screen starts without the number that just failed.
        Intent intent = new Intent(this, PhoneCheInputActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("name", name);
        intent.putExtra("ideNum", ideNum);
        intent.putExtra("source", "PhoneCheResultActivity");
        Logger.i("name="+name);
        startActivity(intent);
        finish();
    }
}
