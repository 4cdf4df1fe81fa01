/*
 * Screen for entering an authorization code sent to a phone. onCreate reads the borrower's mobile,
 * name, item id and id number from the launching Intent, then asks the server to send a code and
 * starts the resend button's countdown. nextStep posts the typed code with the item id. On a zero
 * result code it opens PhoneCheResultActivity marked as a success and passes the same extras on.
 * The resend button repeats the send request.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.ixlerix.eid.utils.okgo.JsonCallback;
import com.ixlerix.eid.utils.okgo.LzyResponse;
import com.ixlerix.eid.utils.okgo.SimpleResponse;
import com.ixlerix.eid.view.CountdownButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 授权码验证
 */
public class CodeCheActivity extends BaseActivity {

    @BindView(R.id.iv_back_header)
    ImageView ivBackHeader;
    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeaderActIdeGat;
    @BindView(R.id.et_code_act_code_che)
    EditText etCodeActCodeChe;
    @BindView(R.id.bt_next_act_code_che)
    Button btNextActCodeChe;
    @BindView(R.id.bt_resend_act_code_che)
    CountdownButton btResend;
    /**
     * Copied from the Intent extras in onCreate; each is null if the launcher did not put that
     * extra.
     */
    private String mobile;
    private String name;
    private String source;
    private String itemId;
    private String ideNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_che);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue), 0);
        tvTitleHeaderActIdeGat.setText("授权码验证");

        source = getIntent().getStringExtra("source");
        mobile = getIntent().getStringExtra("mobile");
        name = getIntent().getStringExtra("name");
        itemId = getIntent().getStringExtra("itemId");
        ideNum = getIntent().getStringExtra("ideNum");
        // The first code is requested here, before the user taps anything.
        sendAuthCode();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void sendAuthCode() {
        // The countdown starts before the request is made, so it runs even if the request fails.
        btResend.start();
        Logger.i("mobile="+mobile+"   name="+name);
        // The request carries mobile and borrowerName and goes through TokenUtils.wrapTokenParams;
        // the response body is not inspected.
        TokenUtils.wrapTokenParams(OkGo.<LzyResponse<SimpleResponse>>post(HttpConstants.SEND_AUTHCODE)
                .params("mobile", mobile)
                .params("borrowerName", name))
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
            @Override
            public void onSuccess(LzyResponse<SimpleResponse> simpleResponseLzyResponse, Call call, Response response) {

            }

        });


    }

    @OnClick(R.id.iv_back_header)
    public void back(View v) {
        // Returns without acting whenever btUtil.check() is true, as each click handler on this
        // screen does.
        if (btUtil.check()) return;
        finish();
    }

    /**
     * 下一步
     */
    @OnClick(R.id.bt_next_act_code_che)
    public void nextStep(View v) {
        if (btUtil.check()) return;
        // An empty field stops here with an error message and no request; the text is not trimmed,
        // so spaces alone get through.
        String code = etCodeActCodeChe.getText().toString();
        if (TextUtils.isEmpty(code)) {
            onError("请输入授权码");
            return;
        }
        // The loading indicator is hidden in both onSuccess and onError, whatever the result code.
        showLoading();
        TokenUtils.wrapTokenParams(OkGo.<LzyResponse<SimpleResponse>>post(HttpConstants.CHECK_AUTHCODE)
                .params("inputCode", code)
                .params("itemId", itemId))
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
                    @Override
                    public void onSuccess(LzyResponse<SimpleResponse> simpleResponseLzyResponse, Call call, Response response) {
                        // Only result code 0 moves on; any other code just hides the loading
                        // indicator and leaves the user on this screen to retry.
                        if (simpleResponseLzyResponse.code == 0) {

                            Intent intent = new Intent(CodeCheActivity.this, PhoneCheResultActivity.class);
                            // source tells the result screen which step launched it, and isSuccess
                            // true marks a passed check.
                            intent.putExtra("source", "CodeCheActivity");
                            intent.putExtra("isSuccess", true);
                            intent.putExtra("itemId", itemId);
                            intent.putExtra("name", name);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("ideNum", ideNum);
                            startActivity(intent);
                        }
                        hideLoading();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideLoading();
                    }
                });


    }

    /**
     * 重发授权码
     */
    @OnClick(R.id.bt_resend_act_code_che)
    public void reSendCode(View v) {
        if (btUtil.check()) return;
        // Sends a fresh code with the same mobile and name and restarts the countdown.
        sendAuthCode();
    }
}
