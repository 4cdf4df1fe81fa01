/*
 * Bottom-anchored dialog, animated against a given view, that offers to take a photo or choose
 * one, plus cancel. Cancel is wired when the view is created and just dismisses. The take and
 * choose listeners passed to setPhotoListener are attached in setUiBeforShow, so they must be set
 * before that runs.
 */
package com.ixlerix.eid.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.ixlerix.eid.R;
import com.ixlerix.eid.utils.click.AntiShake;

public class PhotoDialog extends BottomBaseDialog<PhotoDialog> {

    @BindView(R.id.tv_take_dialog_photo)
    TextView tvTakeDialogPhoto;
    @BindView(R.id.tv_chooice_dialog_photo)
    TextView tvChooiceDialogPhoto;
    @BindView(R.id.tv_cancel_dialog_photo)
    TextView tvCancelDialogPhoto;

    /**
     * Attached as given; the dialog does not dismiss itself when either is tapped.
     */
    View.OnClickListener takePhotoListener;
    View.OnClickListener chooiceListener;
    private final AntiShake btUtil = new AntiShake();

    public PhotoDialog(Context context, View animateView) {
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        // Spans the full screen width, unlike the 0.85 width used by the centred dialogs.
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_photo, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5f)));
        setCanceledOnTouchOutside(true);
        tvCancelDialogPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return inflate;
    }

    public void setPhotoListener(View.OnClickListener takePhotoListener, View.OnClickListener chooiceListener) {
        this.takePhotoListener = takePhotoListener;
        this.chooiceListener = chooiceListener;
    }

    @Override
    public void setUiBeforShow() {
        // If setPhotoListener was never called, both listeners are null and these rows do nothing
        // when tapped.
        tvTakeDialogPhoto.setOnClickListener(takePhotoListener);
        tvChooiceDialogPhoto.setOnClickListener(chooiceListener);
    }
}
