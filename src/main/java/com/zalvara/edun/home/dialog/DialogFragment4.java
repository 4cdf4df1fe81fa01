/*
 * Single-button message dialog reachable at /home/dialog/Dialog4, showing a title, a content text
 * and an action button. onCreateView inflates the layout, binds the views, injects the arguments
 * and sets the texts. Tapping the action view calls an optional listener and then dismisses the
 * dialog.
 */
package com.zalvara.edun.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.R2;

@Route(path = "/home/dialog/Dialog4")
public class DialogFragment4 extends DialogFragment {

    public static final String TAG = "DialogFragment4";

    @Autowired(name="title")
    String mTitleResId;

    @Autowired(name="content")
    String mContentResId;

    @Autowired(name="btTxtResId")
    int mSureResId;

    private View.OnClickListener mSureOnClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.home_dialog_4,container);

        mUnbinder = ButterKnife.bind(this,view);

        ARouter.getInstance().inject(this);

        // A null title or a 0 button id leaves the layout's own text in place. Content has no such
        // check and is set as given.
        if(mTitleResId != null)
        mTvTitle.setText(mTitleResId);
        mTvCancel.setText(mContentResId);
        if(mSureResId != 0)
        mTvAffirm.setText(mSureResId);
        return view;
    }

    private Unbinder mUnbinder;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_content)
    TextView mTvCancel;

    @BindView(R2.id.tv_action)
    TextView mTvAffirm;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * The listener runs first, then the dismissal, which also succeeds after the host's state is
     * saved.
     */
    @OnClick(R2.id.tv_action)
    public void onAction(View view){
        if(mSureOnClickListener != null)
            mSureOnClickListener.onClick(view);
        dismissAllowingStateLoss();
    }

    /**
     * The listener is held only in this field, so it must be set again on any new instance.
     */
    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        mSureOnClickListener = sureOnClickListener;
    }
}
