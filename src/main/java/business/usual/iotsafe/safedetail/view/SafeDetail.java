/*
 * Hands all server work to a SafeDetailPresenterImpl built with this screen as its SafeDetailView,
 * and shows results through that interface. State and unread alarms are fetched in every onResume,
 * so coming back from SafeSetting shows fresh data. refreash stores the latest state in safe,
 * which every action except opening settings needs. Each toggle passes the current state to the
 * presenter, and the phone dialog is kept so closeWindow can dismiss it.
 */
package business.usual.iotsafe.safedetail.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import appdata.BaseActivity;

import base1.SafeDetailJson;

import business.usual.iotsafe.safedetail.presenter.SafeDetailPresenter;
import business.usual.iotsafe.safedetail.presenter.SafeDetailPresenterImpl;
import business.usual.iotsafe.safesetting.view.SafeSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 保险箱详情（route /app/iotsafe/detail，extra boxId、sceneType）：布撤防状态、未读报警、报警声音、
 * 报警电话和临时密码；保险箱报警推送的通知也点开这里。
 */
@Route(path = "/app/iotsafe/detail")
@ContentView(R.layout.activity_safe_detail)
public class SafeDetail extends BaseActivity implements SafeDetailView, View.OnClickListener {

    @ViewInject(R.id.safe_detail_title)
    private TextView tv_title;
    @ViewInject(R.id.safe_detail_state)
    private TextView tv_state;
    @ViewInject(R.id.safe_detail_defence)
    private TextView tv_defence;
    @ViewInject(R.id.safe_detail_alarm)
    private TextView tv_alarm;
    @ViewInject(R.id.safe_detail_message)
    private TextView tv_message;
    @ViewInject(R.id.safe_detail_phone)
    private TextView tv_phone;
    @ViewInject(R.id.safe_detail_password)
    private TextView tv_password;
    @ViewInject(R.id.safe_detail_setting)
    private TextView tv_setting;

    private SafeDetailPresenter presenter;
    private String boxId;
    private int sceneType;
    /** 最近一次获取到的状态，获取到之前为 null */
    private SafeDetailJson.ResultBean safe;
    private AlertDialog phoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boxId = getIntent().getStringExtra("boxId");
        // sceneType defaults to 0 and is only passed on to SafeSetting.
        sceneType = getIntent().getIntExtra("sceneType", 0);
        presenter = new SafeDetailPresenterImpl(this);
        tv_defence.setOnClickListener(this);
        tv_alarm.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_password.setOnClickListener(this);
        // No fetch is made here, because onResume runs right after and loads the data.
        tv_setting.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reLoadView();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.safe_detail_setting:
                // Settings needs only the ids, so it opens even before any state has loaded.
                startActivity(new Intent(this, SafeSetting.class).putExtra("boxId", boxId).putExtra("sceneType", sceneType));
                return;
        }
        // The remaining actions read the loaded state, so they are ignored until refreash has set
        // safe.
        if (safe == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.safe_detail_defence:
                // 传入当前状态：已布防则撤防
                presenter.changeDefence(boxId, UserData.getSessinId(), "on".equals(safe.getDefence()));
                break;
            case R.id.safe_detail_alarm:
                // Passes whether the alarm sound is currently on, in the same way as the defence
                // toggle.
                presenter.changeAlarm(boxId, UserData.getSessinId(), "on".equals(safe.getAlarm()));
                break;
            case R.id.safe_detail_phone:
                showPhoneDialog();
                break;
            case R.id.safe_detail_password:
                showPasswordDialog();
                break;
        }
    }

    private void showPhoneDialog() {
        final EditText et_phone = new EditText(this);
        et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        et_phone.setText(safe.getAlarmTel());
        // The positive button exists only after show, so its listener is replaced afterwards;
        // replacing it stops a tap from dismissing the dialog, so a failed save leaves the entered
        // number in place.
        phoneDialog = new AlertDialog.Builder(this).setTitle("报警电话").setView(et_phone)
                .setNegativeButton("取消", null).setPositiveButton("保存", null).show();
        // 保存成功后由 closeWindow 关闭
        phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                // The number is saved against the state's id from safe, not against boxId.
                presenter.savePhone(phone, safe.getId(), UserData.getSessinId());
            }
        });
    }

    private void showPasswordDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText et_old = new EditText(this);
        et_old.setHint("保险箱密码");
        final EditText et_new = new EditText(this);
        et_new.setHint("临时密码");
        for (EditText et : new EditText[]{et_old, et_new}) {
            // Both fields take digits only and mask them as a password.
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            layout.addView(et);
        }
        new AlertDialog.Builder(this).setTitle("临时密码").setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String oldPassword = et_old.getText().toString().trim();
                        String pwdDls = et_new.getText().toString().trim();
                        // This dialog closes on any tap of confirm, whatever the outcome; success
                        // is reported separately through showSuccessMessage.
                        presenter.changePassword(oldPassword, pwdDls, boxId, UserData.getSessinId());
                    }
                }).show();
    }

    @Override
    public void showProgress() {
        DialogUtils.showProgrssDialog(this);
    }

    @Override
    public void hideProgress() {
        DialogUtils.hideProgressDialog();
    }

    @Override
    public void refreash(SafeDetailJson.ResultBean result) {
        // Stored first so later taps act on this state.
        safe = result;
        tv_title.setText(result.getBoxName());
        // Only the exact string on counts as armed or as sound on; any other value, including
        // null, shows the off text.
        boolean armed = "on".equals(result.getDefence());
        tv_state.setText(armed ? "已布防" : "已撤防");
        tv_defence.setText(armed ? "撤防" : "布防");
        tv_alarm.setText("on".equals(result.getAlarm()) ? "报警声音：开" : "报警声音：关");
        // A null number shows the not-set text instead.
        tv_phone.setText(result.getAlarmTel() == null ? "未设置报警电话" : result.getAlarmTel());
    }

    @Override
    public void markMessage(boolean mark) {
        // GONE rather than INVISIBLE, so the mark takes no space when there is nothing unread.
        tv_message.setVisibility(mark ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reLoadView() {
        // Reachable through SafeDetailView as well as from onResume; state and unread alarms are
        // requested as two separate presenter calls.
        presenter.getSafeData(boxId, UserData.getSessinId());
        presenter.getMessage(boxId, UserData.getSessinId());
    }

    @Override
    public void closeWindow() {
        // Does nothing if the phone dialog was never shown or is already closed.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
    }

    @Override
    public void showSuccessMessage() {
        ToastAndLogUtil.toastMessage("临时密码设置成功");
    }
}
