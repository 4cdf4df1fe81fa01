/*
 * Drives the user permission list screen by loading users, deleting rows and starting edits
 * through a list adapter it shares with the view, then reporting results to the view. The scene
 * type fixed at construction picks the backend: 3 uses the home service and 1 the shop service.
 * Delete responses change the adapter's data, notify it and then tell the view. Edits go to an
 * edit route, and the row is remembered so updateUserAfterEdit can patch its account type later.
 * Each request is bound to the caller's lifecycle transformer.
 */
package com.zalvara.edun.user.manager.mvp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.api.user.permission.UserDeleteResp;
import com.zalvara.edun.api.user.permission.UserPermissionApi;
import com.zalvara.edun.api.user.permission.UserPermissionListResp;
import com.zalvara.edun.api.user.permission.UserPermissionModel;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.user.R;
import com.zalvara.edun.user.edit.UserEditRxBus;
import com.zalvara.edun.user.manager.UserManagerListAdapter;
import com.zalvara.edun.utils.CustomToast;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

public class UserManagerListPresenter extends BasePresenter<IViewUserManager> {

    /**
     * For any value other than 1 or 3, list and delete send no request, and userEdit skips its
     * checks and navigates with id 0.
     */
    private int mSceneType;
    private UserManagerListAdapter mUserManagerListAdapter;
    /**
     * Set by userEdit and read by updateUserAfterEdit, so both calls must refer to the same list
     * state.
     */
    private int mEditPosition;
    /**
     * Written only by the delete response handler just before mUserDeleteResp runs, so it holds
     * the row's index when the response arrives, not when the request was sent.
     */
    private int mDeletePosition;

    public UserManagerListPresenter(int sceneType, IViewUserManager v, UserManagerListAdapter userManagerListAdapter) {
        super(v);
        mUserManagerListAdapter = userManagerListAdapter;
        mSceneType = sceneType;
    }

    /**
     * Asks only for page 1 with a page size of 100, so at most the first 100 users reach the view.
     */
    public void userPermissionList(int accountId, LifecycleTransformer<UserPermissionListResp> transformer) {
        if (mSceneType == 3) {
            // Scene 3 loads the account's users from the home Retrofit instance, and scene 1 calls
            // the shop list endpoint on the other instance.
            HttpRetrofit.homeRetrofitHolder.retrofit.create(UserPermissionApi.class).getUserPermissionList(accountId, 1, 100)
                    .compose(HTTPExceptionConvert.composeAction(transformer))
                    .subscribe(mUserPermissionResp, mUserPermissionError);
        } else if (mSceneType == 1) {
            HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(UserPermissionApi.class).getUserShopPermissionList(accountId, 1, 100)
                    .compose(HTTPExceptionConvert.composeAction(transformer))
                    .subscribe(mUserPermissionResp, mUserPermissionError);
        }
    }

    private Consumer<UserPermissionListResp> mUserPermissionResp = new Consumer<UserPermissionListResp>() {
        @Override
        public void accept(UserPermissionListResp resp) throws Exception {
            // Passes the raw list to the view, because the presenter does not fill the adapter
            // itself.
            getView().onUserPermissionList(resp.mUsers);
        }
    };

    private Consumer<Throwable> mUserPermissionError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
    };

    /**
     * deletePosition must be a valid adapter index at call time, because the row is read here
     * before any request is sent.
     */
    public void userDelete(int deletePosition, LifecycleTransformer<UserDeleteResp> transformer) {
        // The row is kept per request so the success callback can remove the same row later.
        final UserPermissionModel deleteItem = mUserManagerListAdapter.getItem(deletePosition);
        Consumer<UserDeleteResp> onDeleteResp = new Consumer<UserDeleteResp>() {
            @Override
            public void accept(UserDeleteResp resp) throws Exception {
                // Finds the row again because items may have shifted while the request was
                // pending. For example, if row 2 was requested and row 0 was removed in the
                // meantime, the kept item is now at index 1.
                int index = mUserManagerListAdapter.getData().indexOf(deleteItem);
                if (index < 0 && resp.getCode() == 0) {
                    // the row is gone already; deletePosition may now hold another user
                    return;
                }
                // On a failure code the index can be -1, and mUserDeleteResp reads the position
                // only when the code is 0.
                mDeletePosition = index;
                mUserDeleteResp.accept(resp);
            }
        };
        // Scene 1 deletes by the shop account id alone, while scene 3 sends the account id, id,
        // phone and name.
        if (mSceneType == 1) {
            HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(UserPermissionApi.class)
                    .userShopDelete(mUserManagerListAdapter.getItem(deletePosition).mAccountShopId)
                    .compose(HTTPExceptionConvert.composeAction(transformer))
                    .subscribe(onDeleteResp, mUserDeleteError);
        } else if (mSceneType == 3) {
            HttpRetrofit.homeRetrofitHolder.retrofit.create(UserPermissionApi.class)
                    .userDelete(mUserManagerListAdapter.getItem(deletePosition).mAccountId,
                            mUserManagerListAdapter.getItem(deletePosition).mId,
                            mUserManagerListAdapter.getItem(deletePosition).mPhone,
                            mUserManagerListAdapter.getItem(deletePosition).mName)
                    .compose(HTTPExceptionConvert.composeAction(transformer))
                    .subscribe(onDeleteResp, mUserDeleteError);
        }
    }

    private Consumer<UserDeleteResp> mUserDeleteResp = new Consumer<UserDeleteResp>() {
        @Override
        public void accept(UserDeleteResp resp) throws Exception {
            // Code 0 means success, and any other code shows the response's error text as a toast.
            if (resp.getCode() == 0) {
                CustomToast.showLong(R.string.user_user_manager_delete_success);
                // The phone is read before the removal, because afterwards this index points at
                // the next row or past the end of the list.
                String phoneNumber = mUserManagerListAdapter.getData().get(mDeletePosition).mPhone;
                // mDeletePosition is set to the deleted row's current index just before this runs.
                mUserManagerListAdapter.getData().remove(mDeletePosition);
                // Notifying only the removed position lets the list animate that row out instead
                // of rebinding every row.
                mUserManagerListAdapter.notifyItemRemoved(mDeletePosition);
                // On success, the response's error text is what the view receives as its content
                // argument.
                getView().onUserDeleteSuccess(resp.getError(), phoneNumber);
            } else {
                CustomToast.showLong(resp.getError());
            }
        }
    };

    private Consumer<Throwable> mUserDeleteError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
    };

    /**
     * Stores the position for updateUserAfterEdit, stops account types that may not be edited, and
     * otherwise routes to the edit screen with the row's ids.
     */
    public void userEdit(int editPosition) {
        mEditPosition = editPosition;
        int id = 0, accountType;
        UserPermissionModel model = mUserManagerListAdapter.getItem(mEditPosition);
        if (mSceneType == 3) {
            id = model.mId;
            accountType = model.mAccountType;
            // In scene 3, account type 1 is blocked, while in scene 1, account type 0 is blocked.
            // Both cases show the same toast.
            if (accountType == 1) {
                CustomToast.showLong(R.string.user_normal_cant_edit);
                return;
            }
        } else if (mSceneType == 1) {
            id = model.mAccountShopId;
            accountType = model.mAccountType;
            if (accountType == 0) {
                CustomToast.showLong(R.string.user_normal_cant_edit);
                return;
            }
        }
        // homeId, accountId and accountType come from the model in every scene, and only id
        // depends on the scene.
        ARouter.getInstance().build("/user/manager/edit").withInt("sceneType", mSceneType)
                .withInt("id", id)
                .withInt("homeId", model.mSceneId)
                .withInt("accountId", model.mAccountId)
                .withInt("accountType", model.mAccountType)
                .navigation();
    }

    public void updateUserAfterEdit(UserEditRxBus userEditRxBus) {
        // Only the account type is copied back, so the row's other fields keep their old values
        // until the list is loaded again.
        mUserManagerListAdapter.getItem(mEditPosition).mAccountType = userEditRxBus.mAccountType;
        mUserManagerListAdapter.notifyItemChanged(mEditPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, any presenter method that uses the adapter must not run.
        mUserManagerListAdapter = null;
    }
}
