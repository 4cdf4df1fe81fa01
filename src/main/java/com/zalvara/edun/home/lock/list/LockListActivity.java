/*
 * Shows the locks linked to a gateway. onCreate loads the layout, injects the routed extras and
 * registers a LockListPresenter. It then attaches an adapter with no data yet, shows a starred
 * form of the gateway number and asks the presenter for the list. The presenter answers through
 * onLockList, which fills the adapter. Each row's link action opens the equipment manager filtered
 * to unbound devices.
 */
package com.zalvara.edun.home.lock.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.lock.gateway.GateWayStarsUtils;
import com.zalvara.edun.home.lock.list.mvp.IViewLockList;
import com.zalvara.edun.home.lock.list.mvp.LockListPresenter;
import com.zalvara.edun.home.model.lock.list.LockModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

@Route(path = "/home/lock/list")
public class LockListActivity extends BaseActivity implements IViewLockList {

    @BindView(R.id.rv_lock_list)
    RecyclerView mRecyclerView;

    private LockListAdapter mLockListAdapter;

    // 网关设备编号
    @Autowired(name = "GateWayNum")
    String mGateWayName;

    @BindView(R.id.tv_gateway_num)
    TextView mTvGateWayNum;

    private LockListPresenter mLockListPresenter;

    // 用于获取关联此网关的锁列表
    @Autowired(name = "LockId")
    String mLockId;

    /**
     * Stays 0 when the LockType extra is absent.
     */
    @Autowired(name = "LockType")
    int mLockType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceExtra) {
        super.onCreate(savedInstanceExtra);

        setContentView(R.layout.home_lock_list_activity);

        // Must run before the fields mGateWayName, mLockId and mLockType are read below. The
        // GateWayNum extra must be non-null and at least eight characters long, because only its
        // first eight characters are displayed.
        ARouter.getInstance().inject(this);

        mLockListPresenter = new LockListPresenter(this, this);
        registerPresenter(mLockListPresenter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Starts with a null list; rows appear only after onLockList calls refreshData.
        mLockListAdapter = new LockListAdapter(null, this, mLinkSceneClick);
        mRecyclerView.setAdapter(mLockListAdapter);

        // 设置网关设备名称
        GateWayStarsUtils.setStars(mTvGateWayNum, mGateWayName.substring(0, 8));

        // mLockId, not the gateway number, is sent as the gateway id. The request is bound to the
        // activity's DESTROY event, so a late response is dropped once the screen is gone.
        mLockListPresenter.getLockList(mLockId, mLockType, bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * One listener is shared by every row. It ignores the clicked view and always opens the
     * equipment manager with unBoundOnly set to true.
     */
    private View.OnClickListener mLinkSceneClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/equipment/overall/manager")
                    .withBoolean("unBoundOnly", true)
                    .navigation();
        }
    };

    @Override
    public void onLockList(List<LockModel> lockModelList) {
        // Replaces the adapter's rows with the presenter's result.
        mLockListAdapter.refreshData(lockModelList);
    }

    @Override
    public void onLockListError() {

    }
}
