/*
 * Sends one add-user request per tap of the add button. It uses the home id and rights level from
 * the launching intent and the phone number typed in, and closes the screen once the server
 * answers with code 0.
 */
package com.zalvara.edun.home.lock.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.user.add.UserAddApi;
import com.zalvara.edun.api.user.add.UserAddResp;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.home.R;
import com.zalvara.edun.utils.CustomToast;

/**
 * Adds a user to a home by phone (homeId; accountType: the rights the web page asks for), from the
 * authorisation pages' add.
 */
@Route(path = "/home/auth/userAdd")
public class UserAddActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_user_add);
        EditText phone = findViewById(R.id.et_user_add_phone);
        // Both intent extras fall back to 0 when absent, and the phone text is trimmed of
        // surrounding whitespace. bindUntilEvent(DESTROY) ends the subscription if the screen is
        // destroyed first, so the callbacks never run on a destroyed activity.
        findViewById(R.id.btn_user_add).setOnClickListener(v -> HttpRetrofit.homeRetrofitHolder.retrofit.create(UserAddApi.class)
                .addUserAuth(getIntent().getIntExtra("homeId", 0), phone.getText().toString().trim(), getIntent().getIntExtra("accountType", 0))
                .compose(HTTPExceptionConvert.composeAction(this.<UserAddResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(resp -> {
                    // For any other code, and in the error callback, this subscriber does nothing
                    // and the screen stays open, so the user can edit the number and tap again.
                    if (resp.getCode() == 0) {
                        CustomToast.showShort(R.string.home_user_add_success);
                        finish();
                    }
                }, throwable -> {
                }));
    }
}
