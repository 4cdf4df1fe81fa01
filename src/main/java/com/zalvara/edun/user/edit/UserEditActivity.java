/*
 * The screen offers two choices, manager and user, and maps them to account types through rights,
 * which depends on the scene type. rightsName maps a type back to a label, both here and in the
 * users list. onCreate checks the choice that matches the current type; save sends the chosen type
 * to the shop or home API and, on code 0, posts it and closes.
 */
package com.zalvara.edun.user.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.user.permission.UserEditResp;
import com.zalvara.edun.api.user.permission.UserPermissionApi;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.user.R;

import io.reactivex.Flowable;

/**
 * A user's rights in a home or shop (sceneType 3 home, 1 shop; id: the user's entry, homeId: the
 * scene, accountType: the user's rights), manager or user: saved, then posted as a UserEditRxBus,
 * which the users list shows.
 */
@Route(path = "/user/manager/edit")
public class UserEditActivity extends BaseActivity {

    private RadioGroup mRgRights;
    private int mSceneType;

    /** The rights a user can be given, a manager's then a user's: a home's 2 and 3, a shop's 1 and 2. */
    private static int[] rights(int sceneType) {
        // Any sceneType other than 1, including the 0 of a missing extra, is handled as a home.
        return sceneType == 1 ? new int[]{1, 2} : new int[]{2, 3};
    }

    /** The name of those rights in that kind of scene, 0 for any other (the owner's). */
    public static int rightsName(int sceneType, int accountType) {
        int[] rights = rights(sceneType);
        // Example: a shop (1) with accountType 1 gives the manager name, a home (3) with 3 gives
        // the user name, and a home with 1 gives 0.
        return accountType == rights[0] ? R.string.user_rights_manager : accountType == rights[1] ? R.string.user_rights_normal : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_user_edit);
        mSceneType = getIntent().getIntExtra("sceneType", 0);
        mRgRights = findViewById(R.id.rg_user_rights);
        int now = rightsName(mSceneType, getIntent().getIntExtra("accountType", 0));
        // RadioGroup.check(-1) clears the group, so an owner or unknown type starts with nothing
        // chosen, and save does nothing until a choice is made.
        mRgRights.check(now == R.string.user_rights_manager ? R.id.rb_user_manager : now == R.string.user_rights_normal ? R.id.rb_user_normal : -1);
        findViewById(R.id.btn_user_save).setOnClickListener(v -> save());
    }

    private void save() {
        if (mRgRights.getCheckedRadioButtonId() == -1) {
            return;
        }
        // Index 0 is used for the manager button and 1 otherwise, so a home's user becomes 3 and a
        // shop's user becomes 2.
        int accountType = rights(mSceneType)[mRgRights.getCheckedRadioButtonId() == R.id.rb_user_manager ? 0 : 1];
        int id = getIntent().getIntExtra("id", 0);
        int sceneId = getIntent().getIntExtra("homeId", 0);
        // Shops and homes are served by different Retrofit instances and endpoints; the same
        // sceneType test picks both.
        Flowable<UserEditResp> edit = mSceneType == 1
                ? HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(UserPermissionApi.class).userShopEdit(id, sceneId, accountType)
                : HttpRetrofit.homeRetrofitHolder.retrofit.create(UserPermissionApi.class).userEdit(id, sceneId, accountType);
        edit.compose(HTTPExceptionConvert.composeAction(this.<UserEditResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(resp -> {
                    if (resp.getCode() == 0) {
                        // Posted without a tag, so a @Subscribe method with no tags that takes
                        // UserEditRxBus receives it. A failed request leaves the screen open.
                        RxBus.get().post(new UserEditRxBus(accountType));
                        finish();
                    }
                }, throwable -> {
                });
    }
}
