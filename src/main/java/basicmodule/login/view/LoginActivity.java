/*
 * Login screen: the submit button checks both fields and sends them to the login address. On
 * success it parses the reply into a User, saves it, sets the login flag and posts a status
 * message, then closes with RESULT_OK. Saving and the flag come before the post and finish, so any
 * receiver that reads the stored user or the flag sees the new values. On error only the dialog
 * closes, and the typed values stay for another try.
 */
package basicmodule.login.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.zalvara.edun.user.login.rxbus.LoginStatusMessage;

import appdata.Urls;
import base1.User;

/**
 * 登录：账号和密码登录，保存会话与用户信息，通知各页面登录状态后返回。
 */
@Route(path = "/app/user/login")
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.login_account);
        etPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The account is trimmed but the password is not, so spaces typed in a password are sent
        // as part of it.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The empty check runs after trimming, so an account of only spaces counts as empty and no
        // request is made.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastAndLogUtil.toastMessage("请输入账号和密码");
            return;
        }
        RequestParams params = new RequestParams(Urls.login);
        params.putData("phone", account);
        params.putData("password", password);
        // Fixed request values sent with every login; this screen never varies them.
        params.putData("loginType", "1");
        params.putData("appType", "android");
        params.putData("deviceType", "1");
        DataCenterManager.getDataCenter().getData(params, this, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                DialogUtils.hideProgressDialog();
                User user = JsonApiManager.getJsonApi().parseObject(data, User.class);
                DBApiManager.getDBApi().save(user);
                UserData.setLoginStatus(true);
                // Posted under the tag loginStatus with the value 1; subscribers must listen on
                // that same tag to receive it.
                RxBus.get().post("loginStatus", new LoginStatusMessage(1));
                // RESULT_OK tells a caller that started this screen for a result that login
                // succeeded; leaving without logging in keeps the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNetDataError(RequestResult result) {
                DialogUtils.hideProgressDialog();
            }
        });
    }
}
