/*
 * Shows a remote-unlock dialog for the gateway user and device passed in as route arguments. It
 * checks the typed password with CheckUtils, fetches the stored account, and sends a remote unlock
 * request through LockDjWsProxy. The three arguments reach the @Autowired fields in onCreateView,
 * and onViewCreated then fills the texts and shows the modify-password link only to owners.
 * ButterKnife routes the confirm, cancel and modify-password clicks in. A caller may add its own
 * listeners through the two setters, and these run after the dialog's own handling.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.alibaba.fastjson.TypeReference;
import com.renrivio.zalvara.lock.dj.R;
import com.renrivio.zalvara.lock.dj.R2;
import com.renrivio.zalvara.lock.dj.utils.CheckUtils;
import com.zalvara.edun.common.base.BaseDialogFragment;
import com.zalvara.edun.lockdj.core.login.DjAccountRepository;
import com.zalvara.edun.lockdj.core.ws.client.LockDjWsProxy;
import com.zalvara.edun.lockdj.core.ws.resp.CommonWsDjResp;
import com.zalvara.edun.lockdj.resp.djaccount.DjAccountResp;
import com.zalvara.edun.lockdj.ws.req.unlock.RemoteUnlockRequest;
import com.zalvara.edun.utils.CustomToast;
import com.zalvara.edun.utils.EncryptUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.lang.reflect.Type;

import io.reactivex.functions.Consumer;

@Route(path = "/dj/lock/remoteUnlock")
public class RemoteUnlockDialog extends BaseDialogFragment {

    public static final String TAG = "RemoteUnlockDialog";
    private Unbinder mUnbinder;
    /**
     * These are optional caller hooks; null means no extra action on that click.
     */
    private View.OnClickListener mSureOnClickListener;
    private View.OnClickListener mCancelOnClickListner;
    @BindView(R2.id.et_hint_1)
    EditText mEtHint1;
    @BindView(R2.id.tv_modify_password)
    TextView mTvModifyPassword;
    @BindView(R2.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R2.id.tv_affirm)
    TextView mTvAffirm;
    /**
     * ARouter.inject fills these fields from the argument Bundle in onCreateView. Until then they
     * hold 0 or false.
     */
    @Autowired(name = "gateWayUserId")
    int mGateWayUserId;
    @Autowired(name = "deviceStatusId")
    int mDeviceStatusId;
    @Autowired(name = "isOwner")
    boolean mIsOwner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dj_lock_dialog_remote_unlock, container);
        // Injection comes before onViewCreated, so mIsOwner already holds the route argument when
        // isOwner() reads it.
        ARouter.getInstance().inject(this);
        // The Unbinder is kept so that onDestroyView can clear the bound views and click
        // listeners.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtHint1.setHint(R.string.dj_lock_remote_unlock_password);
        mTvModifyPassword.setText(R.string.dj_lock_modify_password);
        mTvDialogTitle.setText(R.string.dj_lock_remote_unlock_password2);
        mTvAffirm.setText(R.string.dj_lock_unlock);
        isOwner();
    }

    /**
     * The modify-password link shows only when the dialog was opened with isOwner true. Otherwise
     * it is GONE, so it takes no layout space.
     */
    private void isOwner() {
        if (mIsOwner) {
            mTvModifyPassword.setVisibility(View.VISIBLE);
        } else {
            mTvModifyPassword.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run once per bind, because the Unbinder throws IllegalStateException on a second
        // unbind.
        mUnbinder.unbind();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel(View view) {
        // Dismisses first and then lets the caller react. dismissAllowingStateLoss does not throw
        // if the activity state was already saved.
        dismissAllowingStateLoss();
        if (mCancelOnClickListner != null) {
            mCancelOnClickListner.onClick(view);
        }
    }

    @OnClick(R2.id.tv_affirm)
    public void onAffirm(View view) {
        final String remoteUnlockPassword = mEtHint1.getText().toString();
        // A password CheckUtils rejects stops here with a toast, and no request is sent.
        if (!CheckUtils.checkUnlockPassword(remoteUnlockPassword)) {
            CustomToast.showLong(R.string.dj_lock_to_number_letter);
            return;
        }
        // Gets the account whose name goes into the request. If this fails, nothing is sent and
        // nothing is shown.
        DjAccountRepository.getRepository().fetchCache(false)
                .subscribe(new Consumer<DjAccountResp>() {
                    @Override
                    public void accept(DjAccountResp djAccountResp) throws Exception {
                        RemoteUnlockRequest req = new RemoteUnlockRequest();
                        // The request carries the two route ids and the account name. The password
                        // goes through EncryptUtils.encryptMD5ToLowerCaseString and is not sent as
                        // typed.
                        req.deviceStatusId(mDeviceStatusId)
                                .gateWayUserId(mGateWayUserId)
                                .account(djAccountResp.mDjAccount.mAccount)
                                .remoteSecret(EncryptUtils.encryptMD5ToLowerCaseString(remoteUnlockPassword));
                        // The anonymous TypeReference subclass captures CommonWsDjResp as a Type,
                        // which the proxy uses to parse the reply.
                        Type type = new TypeReference<CommonWsDjResp>() {
                        }.getType();
                        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed,
                        // so a late reply reaches neither callback.
                        LockDjWsProxy.equipment().remoteUnlock(req, bindUntilEvent(FragmentEvent.DESTROY), type)
                                .subscribe(new Consumer<CommonWsDjResp>() {
                                    @Override
                                    public void accept(CommonWsDjResp commonWsResp) throws Exception {
                                        // Every reply, whatever its result, is toasted as the
                                        // server's reason and closes the dialog.
                                        CustomToast.showLong(commonWsResp.mReason);
                                        dismissAllowingStateLoss();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // On an error the dialog stays open with the message
                                        // shown, so the user can try again.
                                        CustomToast.showLong(throwable.getMessage());
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // The caller's listener runs as soon as the request chain is started, before any reply has
        // arrived.
        if (mSureOnClickListener != null) {
            mSureOnClickListener.onClick(view);
        }
    }

    @OnClick(R2.id.tv_modify_password)
    public void onModifyPassword() {
        // Opens the password-modify dialog with the same two ids. That route receives the user id
        // under the key spelled gatewayUserId.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/dj/lock/passwordModify")
                .withInt("gatewayUserId", mGateWayUserId)
                .withInt("deviceStatusId", mDeviceStatusId)
                .navigation();
        // The new dialog is shown on the activity's fragment manager, so it stays up after this
        // dialog is dismissed on the next line.
        dialog.show(getActivity().getSupportFragmentManager(), "PasswordModifyDialog");
        dismissAllowingStateLoss();
    }

    /**
     * Set this before the dialog is shown; a later call replaces the earlier listener.
     */
    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        this.mSureOnClickListener = sureOnClickListener;
    }


    /**
     * Invoked after the dialog has already been dismissed by a cancel click.
     */
    public void setCancelOnClickListner(View.OnClickListener cancelOnClickListner) {
        this.mCancelOnClickListner = cancelOnClickListner;
    }
}
