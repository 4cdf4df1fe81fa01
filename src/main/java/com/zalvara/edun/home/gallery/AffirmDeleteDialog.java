/*
 * Asks the user to confirm a delete, in a borderless dialog on a transparent background. Cancel
 * just closes it. Confirm posts an empty event on the RxBus tag "affirm", so that whoever
 * subscribes to that tag does the delete, and then closes the dialog.
 */
package com.zalvara.edun.home.gallery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.R2;

/**
 * describe: 确认删除
 */
@Route(path = "/home/AffirmDelete")
public class AffirmDeleteDialog extends DialogFragment {

    public static final String TAG = "AffirmDeleteDialog";

    /**
     * Subscribers must listen on this exact tag; the event object carries no data, only the fact
     * of confirming.
     */
    public static final String RXBUS_TAG_AFFIRM = "affirm";

    TextView mTvAffirm;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去背景色
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.home_health_dialog_affirm_delete, container);
        // Keeps the Unbinder so that onDestroyView can drop the click bindings.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel() {
        // Allowing state loss lets the dialog close even after the host has saved its state, where
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R2.id.tv_affirm)
    public void onAffirm() {
        // Posted before dismissing, so the delete is signalled even though the dialog then goes
        // away.
        RxBus.get().post(RXBUS_TAG_AFFIRM, new Object());
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind throws if it is called twice, so this must run only once for each
        // view.
        mUnbinder.unbind();
    }
}
