/*
 * Gives every identity screen shared helpers and registers it in the static
 * ActivityManagerUtils.activities from onCreate to onDestroy. That registration is what lets
 * exitToLogin and exitApp close all screens at once. autoLogin sends the stored token with the
 * common request parameters. On success it saves the new token and returns to the first
 * identity-check screen; otherwise it falls back to exitToLogin.
 */
package com.ixlerix.eid.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.eid.bean.LoginResponse;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.constants.KeyConstant;
import com.ixlerix.eid.mvp.ui.activity.LoginActivity;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;
import com.ixlerix.eid.utils.ActivityManagerUtils;
import com.ixlerix.eid.utils.click.AntiShake;
import com.ixlerix.eid.utils.core.SPUtils;
import com.ixlerix.eid.utils.core.TokenUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the identity screens: the waiting circle, error toasts, the guard against repeated taps,
 * and the ways in and out of the identity log-in. Each screen is listed in
 * ActivityManagerUtils.activities while it lives.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * There is one instance per screen, so the record of recent taps is kept per activity.
     * Subclasses call btUtil.check() at the top of their click handlers.
     */
    protected final AntiShake btUtil = new AntiShake();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the screen here keeps the static list from holding a destroyed activity.
        ActivityManagerUtils.activities.remove(this);
        super.onDestroy();
    }

    public void showLoading() {
        DialogUtils.showProgrssDialog(this);
    }

    public void hideLoading() {
        DialogUtils.hideProgressDialog();
    }

    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs in again with the stored token (LOGIN_AUTO). The fresh token is stored and the identity
     * check opens; when the token is no longer taken, the log-in screen opens.
     */
    public void autoLogin() {
        TokenUtils.wrapTokenParams(OkGo.<String>post(HttpConstants.LOGIN_AUTO))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LoginResponse login = new Gson().fromJson(body, LoginResponse.class);
                        // Any nonzero code, whatever its reason, leads to exitToLogin.
                        if (login.code == 0) {
                            new SPUtils().put(KeyConstant.SP.TOKEN, login.token);
                            Intent intent = new Intent(BaseActivity.this, IdeGatStep1Activity.class);
                            // With CLEAR_TOP, when the step-one screen is already in the task, the
                            // screens above it are finished and it comes to the top instead of a
                            // second copy being stacked.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            exitToLogin();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network or parse failure only shows the exception text as a toast, and
                        // the user stays on the current screen.
                        BaseActivity.this.onError(e.toString());
                    }
                });
    }

    /**
     * Logs out of the identity log-in: forgets the token, closes the identity screens and opens the
     * log-in screen.
     */
    public void exitToLogin() {
        SPUtils sp = new SPUtils();
        sp.remove(KeyConstant.SP.TOKEN);
        sp.put(KeyConstant.SP.IS_EXIT_TO_LOGIN, true);
        // finishAll runs before startActivity, so the log-in screen opened next is not among the
        // screens that get closed.
        ActivityManagerUtils.finishAll();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /** Closes every identity screen. */
    public void exitApp() {
        ActivityManagerUtils.finishAll();
    }
}
