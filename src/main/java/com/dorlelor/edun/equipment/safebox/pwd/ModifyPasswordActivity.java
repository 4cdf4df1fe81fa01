/*
 * The save button reads both fields and sends them, with the intent's boxId, to
 * SafeBoxPwdApi.changePassword. The reply becomes a toast. The request is tied to this activity
 * and ends at DESTROY.
 */
package com.dorlelor.edun.equipment.safebox.pwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.safebox.pwd.SafeBoxPwdApi;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.utils.CustomToast;

/**
 * 临时密码 (extra boxId): sets the box's temporary password with the box's own password.
 */
@Route(path = "/safeBox/modifyPassword")
public class ModifyPasswordActivity extends BaseActivity {

    private EditText mEtPassword;
    private EditText mEtTemporary;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safebox_activity_modify_password);
        mEtPassword = findViewById(R.id.et_safebox_password);
        mEtTemporary = findViewById(R.id.et_safebox_temporary);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Argument order matters: box id, then the temporary password, then the box's password.
        // Both inputs are trimmed, so leading or trailing spaces never reach the server, and a
        // missing boxId extra is sent as null. bindUntilEvent(DESTROY) ends the stream if the
        // screen closes first, so no toast follows. Code 0 counts as success; any other code shows
        // the server's error text. Failures go to the empty error callback, so this screen adds no
        // message of its own for them.
        HttpRetrofit.applyRetrofitHolder.retrofit.create(SafeBoxPwdApi.class)
                .changePassword(getIntent().getStringExtra("boxId"), mEtTemporary.getText().toString().trim(), mEtPassword.getText().toString().trim())
                .compose(HTTPExceptionConvert.composeAction(this.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(resp -> CustomToast.showShort(resp.getCode() == 0 ? "临时密码设置成功" : resp.getError()), throwable -> {
                });
    }
}
