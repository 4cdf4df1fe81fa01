/*
 * Routed confirm/cancel dialog whose title and button labels come from string-resource ids in its
 * arguments. onCreateView inflates and binds the views, then onViewCreated injects the arguments
 * and reads an optional BaseDialogRxBus payload. The tag and payload are therefore set before any
 * tap. Cancel only dismisses. Confirm posts the payload, or a new empty one, on RxBus under the
 * subscribe tag and then dismisses.
 */
package com.zalvara.edun.service.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.base.BaseDialogFragment;
import com.zalvara.edun.service.R;
import com.zalvara.edun.service.R2;

@Route(path = "/dialog/title/")
public class HintEquipmentDialog extends BaseDialogFragment {
    @BindView(R2.id.tv_dia_msg)  TextView mTvDialogTitle;
    @BindView(R2.id.btn_cancel)  TextView mTvCancel;
    @BindView(R2.id.btn_confirm) TextView mTvAffirm;

    // 是的
    @Autowired(name = "yes")     int mYes;
    // 不是
    @Autowired(name = "no")      int mNo;

    /**
     * String resource id for the title; 0 hides the title view.
     */
    @Autowired(name = "title")   int mTitle;

    /**
     * RxBus tag for the confirm event, taken from the subscribe argument.
     */
    @Autowired(name = "subscribe")String mRouter;

    /**
     * Payload from the rxBus argument, such as a PositionDialogRxBus with a position, so
     * subscribers know which item the dialog was about.
     */
    BaseDialogRxBus mBaseDialogRxBus;

    private Unbinder mUnbinder;

    @Override
    public void onStart() {
        setSelfAdaption(true);
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.common_dialog, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the injected ids are applied
        // below.
        ARouter.getInstance().inject(this);

        // Null when no rxBus argument was passed; a Serializable of another type would fail this
        // cast with ClassCastException.
        mBaseDialogRxBus = (BaseDialogRxBus) getArguments().getSerializable("rxBus");

        // A missing title hides the view entirely, while zero button ids only keep the layout's
        // own labels.
        if (mTitle != 0) {
            mTvDialogTitle.setText(mTitle);
            mTvDialogTitle.setVisibility(View.VISIBLE);
        }else {
            mTvDialogTitle.setVisibility(View.GONE);
        }

        if (mNo != 0) {
            mTvCancel.setText(mNo);
        }

        if (mYes != 0) {
            mTvAffirm.setText(mYes);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R2.id.btn_cancel)
    public void onCancel(View view) {
        // Cancel posts nothing, so subscribers to mRouter hear only about confirmation.
        dismissAllowingStateLoss();
    }

    @OnClick(R2.id.btn_confirm)
    public void onAffirm(View view) {

        // Subscribers always get a payload object, e.g. an empty BaseDialogRxBus when no rxBus
        // argument was passed.
        if (mBaseDialogRxBus == null) {
            mBaseDialogRxBus = new BaseDialogRxBus();
        }

        // The post happens before dismiss, so it is sent even if dismissal fails.
        RxBus.get().post(mRouter, mBaseDialogRxBus);
        dismiss();
    }
}
