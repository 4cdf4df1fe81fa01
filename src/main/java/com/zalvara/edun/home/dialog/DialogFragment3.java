/*
 * Dialog reachable at /home/dialog/dialog3 that shows an image and a hint text, both given as
 * resource ids in its arguments. onCreateView inflates the layout, binds the views, injects the
 * ids and applies them. The dialog has no buttons or listeners.
 */
package com.zalvara.edun.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.R2;

@Route(path = "/home/dialog/dialog3")
public class DialogFragment3 extends DialogFragment{

    public static final String TAG = "DialogFragment3";

    @Autowired(name="imgResId")
    int mImgResId;

    @Autowired(name="hintResId")
    int mHintResId;

    @BindView(R2.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R2.id.iv_hint)
    TextView mIvHint;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature and the transparent background are applied before inflation,
        // because features must be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.home_dialog_3,container);

        // Binding and injection don't depend on each other, but both must come before the two
        // setters that use their results.
        mUnbinder = ButterKnife.bind(this,view);
        ARouter.getInstance().inject(this);

        mIvLogo.setImageResource(mImgResId);
        mIvHint.setText(mHintResId);
        return view;
    }

    /**
     * Releases the view bindings; a second call on the same binder throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
