/*
 * Screen for entering a lock number by hand. It reuses the home_lock_accretion layout and replaces
 * its hint and title. The confirm button sends the typed text to AddLockPresenter.manualAddLock.
 * On success it opens the equipment manager filtered to unbound devices, the same target as the
 * lock list's link action.
 */
package com.zalvara.edun.home.lock.lock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.equipment.rxbus.DeviceInfoRxBusWrap;
import com.zalvara.edun.home.lock.lock.mvp.AddLockPresenter;
import com.zalvara.edun.home.lock.lock.mvp.IViewAddLock;
import com.trello.rxlifecycle2.android.ActivityEvent;

@Route(path = "/home/lock/EnterLockNum")
public class EnterLockQRCodeActivity extends BaseActivity implements IViewAddLock {

    @BindView(R.id.et_gate_accretion)
    EditText mEtGateAccretion;

    private AddLockPresenter mAddLockPresenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceExtra) {
        super.onCreate(savedInstanceExtra);

        setContentView(R.layout.home_lock_accretion);

        // The layout is shared, so the lock-specific hint and title are set here.
        mEtGateAccretion.setHint(R.string.home_lock_lock_accretion);
        mTvTitle.setText(R.string.home_lock_lock_num_enter);

        mAddLockPresenter = new AddLockPresenter(this, this);
        registerPresenter(mAddLockPresenter);
    }

    // 确认绑定按钮点击事件
    @OnClick(R.id.tv_affirm)
    public void onAccretionAffirm() {

        // The text is sent as typed: not trimmed and not checked, so an empty string also reaches
        // the presenter.
        String equipmentNum = mEtGateAccretion.getText().toString();
        // The request is bound to DESTROY, so no callback arrives after the activity is destroyed.
        mAddLockPresenter.manualAddLock(equipmentNum, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onLockAddSuccess(DeviceInfoRxBusWrap infoRxBusWrap) {
        ARouter.getInstance().build("/equipment/overall/manager")
                .withBoolean("unBoundOnly", true)
                .navigation();
    }

    @Override
    public void onLockAddFail(Throwable throwable) {

    }
}
