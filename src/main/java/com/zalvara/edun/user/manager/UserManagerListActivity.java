/*
 * Loads the users of one scene through UserManagerListPresenter and shows them with
 * UserManagerListAdapter. The presenter is given the same adapter instance, and this activity
 * answers its callbacks by refreshing the empty hint. Deleting runs in two steps through RxBus:
 * first a confirm dialog, then onDeleteUser. Edits come back as a UserEditRxBus, and RxBus
 * registration lasts from onCreate to onDestroy.
 */
package com.zalvara.edun.user.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.user.permission.UserDeleteResp;
import com.zalvara.edun.api.user.permission.UserPermissionListResp;
import com.zalvara.edun.api.user.permission.UserPermissionModel;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;
import com.zalvara.edun.user.R;
import com.zalvara.edun.user.edit.UserEditRxBus;
import com.zalvara.edun.user.manager.mvp.IViewUserManager;
import com.zalvara.edun.user.manager.mvp.UserManagerListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理 of a home or shop (homeId: the home or shop id; sceneType 1 shop, 3 home): its users,
 * each with edit and delete (after a confirm).
 */
@Route(path = "/user/manager/list")
public class UserManagerListActivity extends BaseActivity implements IViewUserManager, ListItemClickListener {

    private UserManagerListAdapter mAdapter;
    private UserManagerListPresenter mPresenter;
    private View mTvEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_user_manager_list);
        mTvEmpty = findViewById(R.id.tv_empty_user);
        // The adapter starts with an empty list and the scene type, which its rows need to name
        // the rights.
        mAdapter = new UserManagerListAdapter(getIntent().getIntExtra("sceneType", 0), new ArrayList<UserPermissionModel>(), this, this);
        RecyclerView users = findViewById(R.id.rv_user_manager);
        users.setLayoutManager(new LinearLayoutManager(this));
        users.setAdapter(mAdapter);
        mPresenter = new UserManagerListPresenter(getIntent().getIntExtra("sceneType", 0), this, mAdapter);
        registerPresenter(mPresenter);
        // Registers the @Subscribe methods below; onDestroy unregisters them, so the bus does not
        // keep a destroyed activity.
        RxBus.get().register(this);
        // If the extra is missing, homeId is sent as 0; the request stops at DESTROY.
        mPresenter.userPermissionList(getIntent().getIntExtra("homeId", 0),
                this.<UserPermissionListResp>bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onUserPermissionList(List<UserPermissionModel> userPermissionModels) {
        // A null list is replaced by an empty one, and the hint shows exactly when the adapter has
        // no rows.
        mAdapter.refreshData(userPermissionModels == null ? new ArrayList<UserPermissionModel>() : userPermissionModels);
        mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserDeleteSuccess(String content, String phoneNumber) {
        // The rows are not touched here; only the empty hint is recomputed from the adapter's
        // current count.
        mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view, int position) {
        // Rows forward clicks from two views, and the view id tells edit from delete. Delete first
        // opens the "/dialog/title/" confirm dialog, passing the tag "deleteUser" and a
        // PositionDialogRxBus with the row position; onDeleteUser listens on that tag for that
        // type.
        if (view.getId() == R.id.tv_user_edit) {
            mPresenter.userEdit(position);
        } else if (view.getId() == R.id.tv_user_delete) {
            ((DialogFragment) ARouter.getInstance().build("/dialog/title/")
                    .withInt("title", R.string.user_delete_or_not)
                    .withString("subscribe", "deleteUser")
                    .withSerializable("rxBus", new PositionDialogRxBus(position))
                    .navigation())
                    .show(getSupportFragmentManager(), "deleteUserDialog");
        }
    }

    @Subscribe(tags = @Tag("deleteUser"))
    public void onDeleteUser(PositionDialogRxBus dialogRxBus) {
        // The position comes from the event, so it is the row that was tapped when the dialog
        // opened.
        mPresenter.userDelete(dialogRxBus.getPotision(), this.<UserDeleteResp>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * A user's account type, changed on the edit screen.
     */
    @Subscribe
    public void onUserEdit(UserEditRxBus userEditRxBus) {
        mPresenter.updateUserAfterEdit(userEditRxBus);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
