/*
 * Confirm dialog reachable at the ARouter path /home/dialog/dialog1, with a title and cancel and
 * confirm buttons whose texts come from the arguments bundle. onCreateView inflates the layout,
 * injects the arguments, binds the views and sets the texts. Each button click calls its optional
 * listener and then dismisses, and onDestroyView releases the bindings.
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

@Route(path = "/home/dialog/dialog1")
public class DialogFragment1 extends DialogFragment {

    public static final String TAG = "AffirmDeleteDialog";

    @Autowired(name="titleResId")
    String mTitleResId;

    @Autowired(name="cancelResId")
    int mCancelResId;

    @Autowired(name="sureResId")
    int mSureResId;

    public final static String RESOURCE_ID_TITLE = "titleResId";
    public final static String RESOURCE_ID_CANCEL = "cancelResId";
    public final static String RESOURCE_ID_SURE = "sureResId";

    private View.OnClickListener mSureOnClickListener;
    private View.OnClickListener mCancelOnClickListner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup comes before the view is created, because a window feature can only be
        // requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.home_dialog_1,container);

        // Injection and binding must both run before the setText calls, which read the injected
        // fields and the bound views.
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this,view);

        // The title arrives as a String and is set as literal text; the other two values are
        // resource ids.
        mTvTitle.setText(mTitleResId);
        mTvCancel.setText(mCancelResId);
        mTvAffirm.setText(mSureResId);
        return view;
    }

    private Unbinder mUnbinder;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R2.id.tv_affirm)
    TextView mTvAffirm;

    /**
     * The listener runs before dismissal. dismissAllowingStateLoss also works after the host's
     * state has been saved.
     */
    @OnClick(R2.id.tv_cancel)
    public void onCancel(View view){
        if(mCancelOnClickListner != null)
            mCancelOnClickListner.onClick(view);
        dismissAllowingStateLoss();
    }

    @OnClick(R2.id.tv_affirm)
    public void onAffirm(View view){
        if(mSureOnClickListener != null)
            mSureOnClickListener.onClick(view);
        dismissAllowingStateLoss();
    }

    /**
     * Unbinding clears the bound views and click listeners; a second unbind on the same binder
     * throws IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Listeners live only in these fields, not in the arguments, so they are not restored on a
     * recreated instance.
     */
    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        mSureOnClickListener = sureOnClickListener;
    }

    public void setCancelOnClickListner(View.OnClickListener cancelOnClickListner) {
        mCancelOnClickListner = cancelOnClickListner;
    }
}
