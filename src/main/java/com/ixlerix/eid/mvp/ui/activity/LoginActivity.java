/*
 * Login screen that posts the account, password and an image check code to the server. On success
 * it stores the returned token and opens IdeGatStep1Activity. The failed-attempt count comes from
 * the server's response. Once it reaches three, the check-code field and image are shown and a new
 * image is fetched, and later attempts are refused locally until a code is typed. Tapping the
 * image fetches another.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.bean.LoginResponse;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;
import com.ixlerix.eid.utils.core.SPUtils;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.ixlerix.eid.utils.okgo.OkGoUtils;
import com.ixlerix.eid.view.dialog.MessageDialog;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录界面
 */
@Route(path = "/eid/Login")
public class LoginActivity extends BaseActivity implements NotShowGesInterface {


    /**
     * Failed-attempt count as last reported by the server; it starts at 0 and is only replaced
     * here, never incremented.
     */
    private int loginCount = 0;

    @BindView(R.id.et_account_act_login)
    EditText etAccountActLogin;
    @BindView(R.id.et_psw_act_login)
    EditText etPswActLogin;
    @BindView(R.id.et_msgcode_act_login)
    EditText etMsgcodeActLogin;
    @BindView(R.id.tv_msgcode_act_login)
    ImageView ivMsgcodeActLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eid_activity_login);
        // OkGo setup runs before this screen makes any request.
        OkGoUtils.initOkgo();
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this, 0);
    }

    /**
     * 点击更换图片
     */
    @OnClick(R.id.tv_msgcode_act_login)
    public void changeCode(View v) {
        requestMsgCode();
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.bt_login_act_login)
    public void login(View v) {
        // All three inputs are trimmed, so entries made only of whitespace count as empty.
        final String account = etAccountActLogin.getText().toString().trim();

        final String msgCode = etMsgcodeActLogin.getText().toString().trim();
        final String psw = etPswActLogin.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            onError(R.string.error_account_empty);
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            onError(R.string.error_psd_empty);
            return;

        }
        // The check code is required only after the server has reported three or more failures;
        // below that it is still sent, possibly empty.
        if (loginCount >= 3) {
            if (TextUtils.isEmpty(msgCode)) {
                onError(R.string.error_msgcode_empty);
                return;
            }

        }

        showLoading();
        TokenUtils.wrapTokenParams(OkGo.<String>post(HttpConstants.LOGIN).params("username", account)
                .params("password", psw).params("inputCheckCode", msgCode))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);
                        if (loginResponse.code == 0) {
                            boolean notFirstLogin = "1".equals(loginResponse.firstLogin);
                            boolean isLoginout = new SPUtils().getBoolean("exitToLogin",false);
                            // The token is written under the key token in SPUtils before the next
                            // screen starts.
                            new SPUtils().put("token", loginResponse.token);
                            Intent intent = new Intent(LoginActivity.this, IdeGatStep1Activity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                            // IdeGatStep1Activity in the task; this screen itself is not finished
                            // here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {

                            // On a non-zero code the server's error text is shown in a dialog.
                            MessageDialog messageDialog = new MessageDialog(LoginActivity.this, loginResponse.error, true);
                            messageDialog.show();
                            // Example: a response with loginCount 3 sets the field to 3, reveals
                            // the code field and image and fetches an image; the next login then
                            // stops locally if the code field is empty.
                            int responseLoginCount = loginResponse.loginCount;
                            loginCount = responseLoginCount;
                            if (loginCount >= 3) {
                                etMsgcodeActLogin.setVisibility(View.VISIBLE);
                                ivMsgcodeActLogin.setVisibility(View.VISIBLE);
                                requestMsgCode();
                            }
                        }
                        hideLoading();
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failure first goes to the StringCallback's own onError, and only then
                        // is the loading indicator hidden.
                        super.onError(call, response, e);
                        hideLoading();
                    }
                });


    }


    private void requestMsgCode() {
        long t = System.currentTimeMillis();
        // The image is fetched by GET through TokenUtils.wrapTokenParams and shown as soon as it
        // arrives; a failed fetch leaves the old image in place.
        TokenUtils.wrapTokenParams(OkGo.<Bitmap>get(HttpConstants.MSGCODE)).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap, Call call, Response response) {
                ivMsgcodeActLogin.setImageBitmap(bitmap);

            }
        });


    }
}
