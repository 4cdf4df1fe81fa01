/*
 * Instruction screen for adding a smart lock. It fills a shared instruction template with the step
 * texts, then wires the add button to FaceVerifyPresenter.faceVerify. The presenter's outcome
 * decides where the user goes next: onFaceVerifyFail opens the identity flow with
 * isUploadIdCardInfo and the owner source, and onToAddLock opens the gateway QR screen with
 * LockType 11. onFaceApiError does nothing.
 */
package com.zalvara.edun.home.lock.lock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.lock.lock.mvp.FaceVerifyPresenter;
import com.zalvara.edun.home.lock.lock.mvp.IViewFace;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.ixlerix.eid.utils.core.cst.SourceCst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/home/lock/AddLock")
public class LockAddActivity extends BaseActivity implements IViewFace {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_dj_lock_step1)
    TextView mTvDjLockStep1;

    @BindView(R.id.tv_dj_lock_step2)
    TextView mTvDjLockStep2;

    @BindView(R.id.tv_dj_lock_step3)
    TextView mTvDjLockStep3;

    @BindView(R.id.tv_to_add_dj_lock)
    TextView mTvToAddDjLock;

    private FaceVerifyPresenter mFaceVerifyPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceExtra) {
        super.onCreate(savedInstanceExtra);
        // The template layout is generic; initView replaces its title and step texts with
        // lock-specific strings.
        setContentView(R.layout.service_lock_template_instruction);

        initView();

        mFaceVerifyPresenter = new FaceVerifyPresenter(this, this);
        registerPresenter(mFaceVerifyPresenter);

        // Called after the presenter is assigned, because the click handler reads
        // mFaceVerifyPresenter.
        onAddLock();
    }

    private void initView() {

        mTvTitle.setText(R.string.home_lock_to_add_intelligent);
        mTvDjLockStep1.setText(R.string.home_lock_add_step1);
        mTvDjLockStep2.setText(R.string.home_lock_add_step2);
        mTvDjLockStep3.setText(R.string.home_lock_add_step3);
        mTvToAddDjLock.setText(R.string.home_lock_to_add);

    }

    private void onAddLock() {
        // throttleFirst passes only the first click in each one-second window, so repeated taps do
        // not start several verifications. RxView needs the subscription on the main thread.
        RxView.clicks(mTvToAddDjLock)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Each verification is bound to DESTROY, so callbacks stop once the
                        // activity is gone.
                        mFaceVerifyPresenter.faceVerify(bindUntilEvent(ActivityEvent.DESTROY));
                    }
                });

    }

    @Override
    public void onFaceVerifyFail() {
        ARouter.getInstance().build("/eid/IdeGatStep1")
                .withBoolean("isUploadIdCardInfo", true)
                .withString("source", SourceCst.SOURCE_TYPE_OWNER_TYPE)
                .navigation();
    }

    @Override
    public void onFaceApiError() {

    }

    @Override
    public void onToAddLock() {
        // The lock type is passed as the LockType extra, 11.
        ARouter.getInstance().build("/home/GateWayQRCode")
                .withInt("LockType", 11)
                .navigation();
    }
}
