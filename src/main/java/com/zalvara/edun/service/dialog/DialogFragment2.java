/*
 * Routed dialog that shows a title, a content text and an action label from its arguments, and
 * reacts to a tap on the action view. onCreateView binds the views with ButterKnife before ARouter
 * fills the argument fields, so both exist when the texts are applied. A tap posts a "sure" event
 * on RxBus, runs an optional listener and dismisses the dialog. onDestroyView releases the
 * bindings made in onCreateView.
 */
package com.zalvara.edun.service.dialog;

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
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.service.R;
import com.zalvara.edun.service.R2;

@Route(path = "/service/dialog/Dialog2")
public class DialogFragment2 extends DialogFragment {

    public static final String TAG = "DialogFragment2";

    @BindView(R2.id.tv_title) TextView mTvTitle;

    /**
     * Bound to the tv_content view and filled from mContentResId.
     */
    @BindView(R2.id.tv_content) TextView mTvCancel;

    @BindView(R2.id.tv_action) TextView mTvAffirm;

    /**
     * Holds literal text, not a resource id, and is passed straight to setText; null keeps the
     * layout's title.
     */
    @Autowired(name = "titleResId")
    String mTitleResId;

    /**
     * 0 means unset; any other value is used as a string resource id.
     */
    @Autowired(name = "contentResId")
    int mContentResId;

    @Autowired(name = "sureResId")
    int mSureResId;

    private Unbinder mUnbinder;

    /**
     * Optional extra callback, run on the action tap after the RxBus post; null means only the
     * post and dismissal happen.
     */
    private View.OnClickListener mSureOnClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both window changes run before the content view is attached: no title bar, and a
        // transparent background so only the inflated layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.service_dialog_2, container);
        mUnbinder = ButterKnife.bind(this, view);
        // Injection must follow the bind and precede the checks below, which read the injected
        // fields and write into the bound views.
        ARouter.getInstance().inject(this);
        if (mTitleResId != null) {
            mTvTitle.setText(mTitleResId);
        }
        // Zero ids keep the layout's own text, e.g. sureResId 0 leaves the action label as
        // inflated.
        if (mContentResId != 0) {
            mTvCancel.setText(mContentResId);
        }
        if (mSureResId != 0) {
            mTvAffirm.setText(mSureResId);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView bind is paired with this one unbind; unbinding twice throws
        // IllegalStateException.
        mUnbinder.unbind();
    }

    @OnClick(R2.id.tv_action)
    public void onAction(View view) {
        // Subscribers to the "sure" tag receive a plain Object with no data, so they learn only
        // that the action was tapped.
        RxBus.get().post("sure", new Object());
        if (mSureOnClickListener != null) {
            mSureOnClickListener.onClick(view);
        }
        // Using the state-loss variant means the dismissal does not throw if the activity has
        // already saved its state.
        dismissAllowingStateLoss();
    }

    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        mSureOnClickListener = sureOnClickListener;
    }
}
