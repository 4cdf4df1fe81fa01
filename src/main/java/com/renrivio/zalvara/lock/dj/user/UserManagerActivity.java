/*
 * Lists the users of one lock in a vertical list. The adapter starts empty, and a
 * UserManagerPresenter is asked for the users of the lock named by the two intent ids. onUsers
 * puts the returned list into the adapter. The request is bound to DESTROY, and the row holders
 * are released in onDestroy.
 */
package com.renrivio.zalvara.lock.dj.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrivio.zalvara.lock.dj.R;
import com.renrivio.zalvara.lock.dj.user.mvp.IUserManagerView;
import com.renrivio.zalvara.lock.dj.user.mvp.UserManagerPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.lockdj.resp.user.UserModel;

import java.util.List;

/**
 * 用户管理: the users of one DJ lock, read from the DJ platform.
 */
@Route(path = "/dj/lock/userManager")
public class UserManagerActivity extends BaseActivity implements IUserManagerView {

    private UserManagerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_lock_activity_user_manager);
        RecyclerView users = (RecyclerView) findViewById(R.id.rv_users);
        users.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserManagerAdapter(null, this);
        users.setAdapter(mAdapter);

        // The presenter is built directly with this view instead of being injected, and
        // registerPresenter hands it to the base activity.
        UserManagerPresenter presenter = new UserManagerPresenter(this);
        registerPresenter(presenter);
        // the user list is addressed by the lock's gateway user and device status ids
        presenter.getLockUsers(getIntent().getIntExtra("gatewayUserId", 0),
                getIntent().getIntExtra("deviceStatusId", 0), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onUsers(List<UserModel> users) {
        // Each delivery replaces the rows with the latest list.
        mAdapter.refreshData(users);
    }

    @Override
    protected void onDestroy() {
        // The holders' bindings are released before the base class finishes destruction.
        mAdapter.unBinders();
        super.onDestroy();
    }
}
