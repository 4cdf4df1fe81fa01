/*
 * Shows a confirmation dialog with up to two lines of text, a cancel button and a confirm button.
 * The constructors or setMessage store the texts, the button labels and the confirm listener.
 * setUiBeforShow then applies them: it falls back to default labels when none is given, hides
 * empty lines, and hides the cancel button and its divider for a single-button dialog. Cancel
 * always dismisses. Confirm runs the given listener, or dismisses when there is none.
 */
package com.ixlerix.eid.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.ixlerix.eid.R;

public class MessageDialog extends BaseDialog<MessageDialog> {

    @BindView(R.id.tv1_dialog_common)
    TextView tvLine1;
    @BindView(R.id.tv2_dialog_common)
    TextView tvLine2;
    @BindView(R.id.tv_cancel_dialog_common)
    TextView tvCancel;
    @BindView(R.id.line_dialog_common)
    View lineDialogCommon;
    @BindView(R.id.tv_sure_dialog_common)
    TextView tvSure;

    private final Context context;

    /**
     * Requests a single confirm button. It only takes effect when no cancel label is set.
     */
    private boolean isSignButton = false;
    /**
     * An empty string marks a value as unset. TextUtils.isEmpty also treats null as empty, so a
     * null passed in behaves the same.
     */
    private String textLine1 = "", textLine2 = "";
    private String btCancelText = "", btSureText = "";
    private View.OnClickListener sureClickListener;
    /**
     * Shared by the cancel button, and by the confirm button when no sureClickListener was given.
     */
    View.OnClickListener dismissClick = v -> dismiss();

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog(Context context, String textLine1, boolean isSignButton) {
        super(context);
        this.context = context;
        this.textLine1 = textLine1;
        this.isSignButton = isSignButton;
    }

    public MessageDialog(Context context, String textLine1, String textLine2,
                         boolean isSignButton, View.OnClickListener sureClickListener) {
        super(context);
        this.context = context;
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.isSignButton = isSignButton;
        this.sureClickListener = sureClickListener;
    }

    /**
     * Single-button form: isSignButton is forced true, so only the confirm button shows.
     */
    public MessageDialog(Context context, String textLine1, View.OnClickListener sureClickListener) {
        super(context);
        this.context = context;
        this.textLine1 = textLine1;
        this.isSignButton = true;
        this.sureClickListener = sureClickListener;
    }

    /**
     * A custom label replaces its default only when it is non-empty.
     */
    public MessageDialog(Context context, String textLine1, String textLine2, String btCancelText, String btSureText, View.OnClickListener sureClickListener) {
        super(context);
        this.context = context;
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.btCancelText = btCancelText;
        this.btSureText = btSureText;
        this.isSignButton = isSignButton;
        this.sureClickListener = sureClickListener;
    }

    /**
     * Replaces the texts, labels and listener, but leaves isSignButton as it was. The values are
     * read in setUiBeforShow.
     */
    public void setMessage(String textLine1, String textLine2,
                           String btCancelText, String btSureText,
                           View.OnClickListener sureClickListener) {
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.btCancelText = btCancelText;
        this.btSureText = btSureText;
        this.sureClickListener = sureClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_message, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5f)));
        // Outside touches do not close the dialog, so the user must press one of the buttons.
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Empty or null labels fall back to the built-in default strings.
        tvCancel.setText(TextUtils.isEmpty(btCancelText) ? "取消" : btCancelText);
        tvSure.setText(TextUtils.isEmpty(btSureText) ? "确定" : btSureText);
        // For example, new MessageDialog(ctx, "Saved", listener) leaves btCancelText empty with
        // isSignButton true, so only confirm remains. Setting a cancel label keeps both buttons
        // even when isSignButton is true.
        if (isSignButton && TextUtils.isEmpty(btCancelText)) {
            tvCancel.setVisibility(View.GONE);
            lineDialogCommon.setVisibility(View.GONE);
        }
        // Empty lines are set to GONE, so an unused line takes no space.
        tvLine1.setVisibility(TextUtils.isEmpty(textLine1) ? View.GONE : View.VISIBLE);
        tvLine2.setVisibility(TextUtils.isEmpty(textLine2) ? View.GONE : View.VISIBLE);
        tvLine1.setText(textLine1);
        tvLine2.setText(textLine2);
        tvCancel.setOnClickListener(dismissClick);
        // A given listener replaces dismissal, so it must close the dialog itself if that is
        // wanted.
        tvSure.setOnClickListener(sureClickListener == null ? dismissClick : sureClickListener);
    }
}
