/*
 * Offers two ways to supply a lock's system secret: scan or type. Each choice closes the dialog
 * and posts an event with an empty Object payload on the RxBus. Subscribers can tell the choices
 * apart only by the tags scanLockDevice and enterSystemSecret, so those strings must match theirs
 * exactly.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrivio.zalvara.lock.dj.R;
import com.renrivio.zalvara.lock.dj.R2;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.base.BaseDialogFragment;

@Route(path = "/dj/lock/systemDialogChooser")
public class SystemSecretChooserDialog extends BaseDialogFragment {

    public static final String TAG = "SystemSecretChooserDial";

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dj_lock_dialog_system_secret_chooser, container);
        // This class declares no @Autowired fields, so the call reads nothing from the route
        // arguments.
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R2.id.ll_scan)
    public void onScan() {
        // The dialog is already dismissing by the time subscribers receive the event.
        dismissAllowingStateLoss();
        RxBus.get().post("scanLockDevice", new Object());
    }

    @OnClick(R2.id.ll_write)
    public void onWrite() {
        dismissAllowingStateLoss();
        RxBus.get().post("enterSystemSecret", new Object());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
