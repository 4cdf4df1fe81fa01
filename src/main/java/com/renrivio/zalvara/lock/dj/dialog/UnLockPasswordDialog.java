/*
 * Shows a one-field password dialog that leaves all confirm handling to its caller. onViewCreated
 * sets a setting-password title and hint. On confirm it only invokes the listener set through
 * setSureOnClickListener; it neither reads the field nor closes itself. Cancel closes the dialog
 * first and then calls the optional cancel listener.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrivio.zalvara.lock.dj.R;
import com.renrivio.zalvara.lock.dj.R2;
import com.zalvara.edun.common.base.BaseDialogFragment;

@Route(path = "/dj/lock/unlockPassword")
public class UnLockPasswordDialog extends BaseDialogFragment {

    public static final String TAG = "UnLockPasswordDialog";
    private Unbinder mUnbinder;
    /**
     * Both listeners are optional. When the sure listener is unset, a confirm click does nothing
     * at all.
     */
    private View.OnClickListener mSureOnClickListener;
    private View.OnClickListener mCancelOnClickListner;
    @BindView(R2.id.et_hint_1)
    EditText mEtHint1;
    @BindView(R2.id.tv_dialog_title)
    TextView mTvDialogTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        // No ARouter.inject call here, because the class takes no route arguments.
        View view = inflater.inflate(R.layout.dj_lock_dialog_unlock_password, container);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvDialogTitle.setText(R.string.dj_lock_setting_password);
        mEtHint1.setHint(R.string.dj_lock_remote_unlock_password);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel(View view) {
        dismissAllowingStateLoss();
        if (mCancelOnClickListner != null) {
            mCancelOnClickListner.onClick(view);
        }
    }

    @OnClick(R2.id.tv_affirm)
    public void onAffirm(View view) {
        // The caller's listener must read the typed password and dismiss the dialog itself, since
        // nothing here does either.
        if (mSureOnClickListener != null) {
            mSureOnClickListener.onClick(view);
        }
    }

    /**
     * Set this before the user can click; a later call replaces the earlier listener.
     */
    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        this.mSureOnClickListener = sureOnClickListener;
    }


    public void setCancelOnClickListner(View.OnClickListener cancelOnClickListner) {
        this.mCancelOnClickListner = cancelOnClickListner;
    }
}
