/*
 * Screen where a borrower's phone number is entered to be checked against their name and id
 * number. onCreate shows the name and id number passed in the Intent, and nextStep posts them with
 * the typed number and the item id. On a zero result code, an obj of "Y" opens CodeCheActivity to
 * verify an authorization code, and any other obj opens PhoneCheResultActivity as a failure. If
 * this screen was itself opened from PhoneCheResultActivity, it closes after navigating.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 输入手机号界面
 */

public class PhoneCheInputActivity extends BaseActivity {

    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeaderActIdeGat;
    @BindView(R.id.tv_name_act_phone_che_input)
    TextView tvName;
    @BindView(R.id.tv_identity_act_phone_che_input)
    TextView tvIdentity;
    @BindView(R.id.et_phone_act_phone_che_input)
    EditText etPhoneActPhoneCheInput;
    /**
     * Set from Intent extras in onCreate; source decides whether nextStep finishes this screen.
     */
    private String itemId;
    private String name;
    private String ideNum;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_che_input);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue), 0);

        Intent intent = getIntent();
        itemId = intent.getStringExtra("itemId");
        name = intent.getStringExtra("name");
        ideNum = intent.getStringExtra("ideNum");
        source = intent.getStringExtra("source");
        Logger.i("itemId="+itemId);
        tvName.setText(name);
        tvIdentity.setText(ideNum);
        tvTitleHeaderActIdeGat.setText("手机号验证");
    }


    @OnClick(R.id.iv_back_header)
    public void back(View v) {
        if (btUtil.check()) return;
        finish();
    }

    /**
     * 下一步
     */
    @OnClick(R.id.bt_next_step_act_phone_che_input)
    public void nextStep(View v) {
        if (btUtil.check()) return;
        final String phone = etPhoneActPhoneCheInput.getText().toString();
        // Name and id number are read back from the text views filled in onCreate, shadowing the
        // fields of the same names.
        final String ideNum = tvIdentity.getText().toString();
        final String name = tvName.getText().toString();
        // Only an empty phone field is rejected; no format check is made here.
        if (TextUtils.isEmpty(phone)) {
            onError(R.string.error_phone_empty);
            return;
        }
        showLoading();
        // The request sends borrowerName, mobile, itemId and cardNum and passes through
        // TokenUtils.wrapTokenParams.
        TokenUtils.wrapTokenParams(OkGo.<LzyResponse<String>>post(HttpConstants.PHONE_3CHECK)
                .params("borrowerName", name)
                .params("mobile", phone)
                .params("itemId", itemId)
                .params("cardNum", ideNum))
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(LzyResponse<String> stringLzyResponse, Call call, Response response) {
                        // A non-zero code navigates nowhere and only hides the loading indicator.
                        if (stringLzyResponse.code == 0) {
                            String content = stringLzyResponse.obj;
                            // "Y" is compared exactly, so "y", null or any other obj takes the
                            // failure branch.
                            if ("Y".equals(content)) {
                                //跳转到授权码验证页面
                                Intent intent = new Intent(PhoneCheInputActivity.this, CodeCheActivity.class);
                                // source is not put on this Intent.
                                intent.putExtra("mobile", phone);
                                intent.putExtra("name", name);
                                intent.putExtra("itemId", itemId);
                                intent.putExtra("ideNum",ideNum);
                                startActivity(intent);

                            } else {
                                // The number is read again from the field as it stands when the
                                // response arrives, not taken from the value that was sent.
                                String inputPhoneNum = etPhoneActPhoneCheInput.getText().toString();
                                Intent intent = new Intent(PhoneCheInputActivity.this, PhoneCheResultActivity.class);
                                intent.putExtra("source","PhoneCheInputActivity");
                                intent.putExtra("isSuccess",false);
                                intent.putExtra("itemId", itemId);
                                intent.putExtra("mobile", inputPhoneNum);
                                intent.putExtra("ideNum",ideNum);
                                intent.putExtra("name",name);
                                startActivity(intent);
                            }
                            // Example: when opened with source "PhoneCheResultActivity", a zero
                            // code opens the next screen and then this one finishes; when opened
                            // from anywhere else, this screen stays on the back stack.
                            if("PhoneCheResultActivity".equals(source)){
                                finish();
                            }

                        }
                        hideLoading();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideLoading();
                    }
                });
    }


}
