/*
 * Collects a lock code and a system secret in a two-field dialog, then saves the secret for the
 * routed device through HttpEquipmentRepository. The deviceId and deviceCode arguments are
 * injected in onCreateView, and a non-empty code pre-fills the first field. Confirm requires both
 * fields to be non-empty before modify sends the request. On a zero result code, the dialog opens
 * the generate-password screen for the same device and closes.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrivio.zalvara.lock.dj.R;
import com.renrivio.zalvara.lock.dj.R2;
import com.zalvara.edun.common.base.BaseDialogFragment;
import com.zalvara.edun.lockdj.repository.http.HttpEquipmentRepository;
import com.zalvara.edun.lockdj.resp.secret.save.SetLockSecretResp;
import com.zalvara.edun.utils.CustomToast;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

@Route(path = "/dj/lock/systemSecretDialog")
public class SystemSecretDialog extends BaseDialogFragment {

    public static final String TAG = "SystemSecretDialog";

    private Unbinder mUnbinder;
    /**
     * ARouter.inject sets this from the arguments; it stays 0 if the caller passed none.
     */
    @Autowired(name = "deviceId")
    int mDeviceId;
    @Autowired(name = "deviceCode")
    String mDeviceCode;
    @BindView(R2.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R2.id.et_hint_1)
    EditText mEtHint1;
    @BindView(R2.id.et_hint_2)
    EditText mEtHint2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dj_lock_dialog_system_secret, container);
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvDialogTitle.setText(R.string.dj_lock_to_add_system_secret);
        mEtHint1.setHint(R.string.service_lock_lock_accretion);
        mEtHint2.setHint(R.string.dj_lock_to_enter_system_secret);
        //如果代码块不为空,出现在UI上
        if (!TextUtils.isEmpty(mDeviceCode)) {
            mEtHint1.setText(mDeviceCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel(View view) {
        dismissAllowingStateLoss();
    }

    @OnClick(R2.id.tv_affirm)
    public void onAffirm(View view) {
        // Both fields must hold text; an empty one returns silently, with no message.
        final String code = mEtHint1.getText().toString();
        String systemSecret = mEtHint2.getText().toString();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (TextUtils.isEmpty(systemSecret)) {
            return;
        }
        // Only the second field's value is sent. The first field is checked for emptiness but
        // never passed on.
        modify();
    }


    //修改设备密码
    private void modify() {
        String newPassword = mEtHint2.getText().toString();
        // Sends the same value in both password parameters, with the fixed argument 10.
        // bindUntilEvent(DESTROY) cuts the stream off when the fragment is destroyed.
        HttpEquipmentRepository.getInstance()
                .setLockSecret(mDeviceId, 10, newPassword, newPassword, bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<SetLockSecretResp>() {
                    @Override
                    public void accept(SetLockSecretResp setLockSecretResp) throws Exception {
                        //替换账号离线的提示
                        if (TextUtils.equals(setLockSecretResp.getError(), getContext().getString(R.string.dj_lock_account_offline))) {
                            setLockSecretResp.setError(getContext().getString(R.string.dj_lock_account_login));
                        }
                        // The message is toasted for every result, success included, after the
                        // offline text has been swapped.
                        CustomToast.showLong(setLockSecretResp.getError());
                        // Code 0 counts as success. Any other code leaves the dialog open so the
                        // user can edit and retry.
                        if (setLockSecretResp.getCode() == 0) {
                            // The generate-password route takes the device id as a String, so the
                            // int is converted here.
                            ARouter.getInstance().build("/dj/lock/generatePassword")
                                    .withString("deviceId", String.valueOf(mDeviceId))
                                    .navigation();
                            dismissAllowingStateLoss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
