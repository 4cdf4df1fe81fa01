/*
 * Asks the user for a password and checks it on the server. On confirm, an entry that is empty
 * after trimming only gets a toast. Otherwise the stored token and the password are posted to the
 * password-check endpoint. A JSON response whose code is 0 calls the CheckRightInterface callback,
 * and any other code clears the field and shows a toast. The callback is invoked without a null
 * check, so it must be set through setCheckRightInterface before the user confirms.
 */
package com.ixlerix.eid.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.ixlerix.eid.R;
import com.ixlerix.eid.bean.LoginResponse;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.utils.core.SPUtils;
import com.ixlerix.eid.utils.core.TokenUtils;

import okhttp3.Call;
import okhttp3.Response;

public class InputDialog extends BaseDialog<InputDialog> {

    @BindView(R.id.tv_cancel_dialog_input)
    TextView tvCancelDialogInput;
    @BindView(R.id.tv_sure_dialog_input)
    TextView tvSureDialogInput;
    @BindView(R.id.et_dialog_input)
    EditText etDialogInput;

    /**
     * Called only when the server returns code 0. The dialog does not dismiss itself on success,
     * so the callback decides what happens next.
     */
    private CheckRightInterface checkRightInterface;
    private final Activity activity;

    public InputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(activity, R.layout.dialog_input, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5f)));
        // Outside touches are ignored, so the cancel button is the dialog's own way to close.
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tvCancelDialogInput.setOnClickListener(view -> dismiss());
        tvSureDialogInput.setOnClickListener(view -> {
            // Trimmed, so an entry made only of spaces counts as empty and never reaches the
            // server.
            String pwd = etDialogInput.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(activity, "请输入密码！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The token is read from SPUtils under the key "token" and sent as a form parameter
            // next to the password.
            TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.PWD_CHECK)
                    .params("token", new SPUtils().getString("token"))
                    .params("password", pwd))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Only the code field of the parsed LoginResponse is read. For
                            // example, code 0 accepts the password and code 1 clears the input for
                            // another try.
                            if (new Gson().fromJson(s, LoginResponse.class).code == 0) {
                                checkRightInterface.onCheckRight();
                            } else {
                                etDialogInput.setText("");
                                Toast.makeText(activity, "输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
    }

    /**
     * Implemented by the caller to react to an accepted password.
     */
    public interface CheckRightInterface {
        void onCheckRight();
    }

    public void setCheckRightInterface(CheckRightInterface checkRightInterface) {
        this.checkRightInterface = checkRightInterface;
    }

}
