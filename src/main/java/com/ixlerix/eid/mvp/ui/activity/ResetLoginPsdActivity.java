/*
 * Lets a logged-in user change the login password. The reset handler checks the three inputs
 * locally and stops at the first failure. It then posts the original and new passwords through
 * TokenUtils.wrapTokenParams and reads the JSON reply. Code 0 shows a success toast and closes the
 * screen; code -1 shows the server's error and, when fixCount is "5", forces a return to login.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.bean.ResetLoginPwdResponse;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.utils.RegexUtils;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.ixlerix.eid.view.dialog.MessageDialog;

import okhttp3.Call;
import okhttp3.Response;

public class ResetLoginPsdActivity extends BaseActivity {

    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeaderActIdeGat;
    @BindView(R.id.et_psd_ori_act_reset_psd)
    EditText etPsdOriActResetPsd;
    @BindView(R.id.et_new_psd_act_reset_psd)
    EditText etNewPsdActResetPsd;
    @BindView(R.id.et_new_psd_again_act_reset_psd)
    EditText etNewPsdAgainActResetPsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_psd);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.blue),0);
        tvTitleHeaderActIdeGat.setText("修改密码");
    }

    @OnClick(R.id.iv_back_header)
    public void back(View view) {
        if (btUtil.check()) {
            return;
        }
        finish();
    }

    /**
     * Checks run in this order: original empty, new empty, confirmation empty, mismatch, pattern;
     * only the first failing one is reported. Example: original "x", new "a1", confirmation "b1"
     * fails on mismatch, and RegexUtils.isPwd is never called.
     */
    @OnClick(R.id.bt_reset_act_reset_psd)
    public void reset(View view) {
        if (btUtil.check()) {
            return;
        }
        String newPsd = etNewPsdActResetPsd.getText().toString();
        String newPsdAgain = etNewPsdAgainActResetPsd.getText().toString();
        String oriPsd = etPsdOriActResetPsd.getText().toString();
        if (TextUtils.isEmpty(oriPsd)) {
            onError(R.string.error_pwd_ori_empty);
            return;
        }
        if (TextUtils.isEmpty(newPsd)) {
            onError(R.string.error_pwd_new_empty);
            return;
        }
        if (TextUtils.isEmpty(newPsdAgain)) {
            onError(R.string.error_pwd_new_again_empty);
            return;
        }
        if (!newPsd.equals(newPsdAgain)) {
            onError(R.string.error_pwd_not_equal);
            return;
        }
        // The strings are already equal here, so both isPwd calls test the same value.
        if (!RegexUtils.isPwd(newPsd) || !RegexUtils.isPwd(newPsdAgain)) {
            onError(R.string.error_pwd_not_match);
            return;
        }
        // The loading indicator is hidden in both onSuccess and onError, so every finished request
        // clears it.
        showLoading();

        // The parameter names olderPassword, newPassword and confirm are the field names the
        // server reads.
        PostRequest listener = OkGo.post(HttpConstants.RESET_LOGIN_PWD)
                .params("olderPassword", oriPsd)
                .params("newPassword", newPsd)
                .params("confirm", newPsdAgain);
        // The request goes through TokenUtils.wrapTokenParams, and the request it returns is the
        // one executed.
        TokenUtils.wrapTokenParams(listener)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        hideLoading();
                        // The body is parsed into ResetLoginPwdResponse; codes other than 0 and -1
                        // only hide the loading indicator.
                        ResetLoginPwdResponse response1 = new Gson().fromJson(body, ResetLoginPwdResponse.class);
                        if (response1.code == 0) {
                            showToastAndFinish();
                        }
                        if (response1.code == -1) {
                            if (!TextUtils.isEmpty(response1.error)) {
                                ResetLoginPsdActivity.this.onError(response1.error);
                            }
                            // fixCount is compared as the string "5"; the dialog cannot be
                            // cancelled, so its confirm action, exitToLogin, is the only way
                            // forward.
                            if ("5".equals(response1.fixCount)) {
                                MessageDialog dialog = new MessageDialog(ResetLoginPsdActivity.this,"密码已输错5次，请重新登录后再修改密码。",
                                        l -> exitToLogin());
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback handles the failure first, then the loading indicator
                        // is hidden.
                        super.onError(call, response, e);
                        hideLoading();
                    }
                });

    }

    /**
     * Shows a black toast with white text and a success icon, then finishes, returning to the
     * previous screen.
     */
    private void showToastAndFinish(){
        StyleableToast toast = new StyleableToast(this, "密码修改成功", Toast.LENGTH_SHORT);
        toast.setBackgroundColor(Color.parseColor("#000000"));
        toast.setTextColor(Color.WHITE);

        toast.setIcon(R.mipmap.icon_xgmm_success3x);
        toast.setMaxAlpha();
        toast.show();
        finish();
    }
}
