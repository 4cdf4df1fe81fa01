/*
 * Loads the box's settings once in onCreate through a SafeSettingPresenterImpl built with this
 * screen as its SafeSettingView. reFreashView stores them in setting, and the sensitivity picker
 * ignores taps until then because a save needs the settings id. A picked level is shown at once
 * and then saved. A confirmed unbind goes through the presenter, after which
 * navigateToEquipmentList leaves for the main screen.
 */
package business.usual.iotsafe.safesetting.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import appdata.BaseActivity;

import base1.SafeSettingJson;

import business.usual.iotsafe.safesetting.presenter.SafeSettingPresenter;
import business.usual.iotsafe.safesetting.presenter.SafeSettingPresenterImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 保险箱设置（extra boxId、sceneType，从保险箱详情进入）：防盗灵敏度和解绑。
 */
@ContentView(R.layout.activity_safe_setting)
public class SafeSetting extends BaseActivity implements SafeSettingView, View.OnClickListener {

    /** 灵敏度的显示文字，下标 0 对应 "1" */
    private static final String[] SENSITIVITIES = {"低", "中", "高"};

    @ViewInject(R.id.safe_setting_name)
    private TextView tv_name;
    @ViewInject(R.id.safe_setting_sensitivity)
    private TextView tv_sensitivity;
    @ViewInject(R.id.safe_setting_unbind)
    private TextView tv_unbind;

    private SafeSettingPresenter presenter;
    private String boxId;
    /**
     * Null until the first reply; reSetSensitivityView also restores the label from it.
     */
    private SafeSettingJson.ResultBean setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boxId = getIntent().getStringExtra("boxId");
        presenter = new SafeSettingPresenterImpl(this);
        tv_sensitivity.setOnClickListener(this);
        tv_unbind.setOnClickListener(this);
        reLoadData();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Unbinding needs only boxId, so it is offered before the settings have loaded.
        if (v.getId() == R.id.safe_setting_unbind) {
            new AlertDialog.Builder(this).setMessage("确定解绑该保险箱吗？").setNegativeButton("取消", null)
                    .setPositiveButton("解绑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.UnbindBox(UserData.getSessinId(), boxId);
                        }
                    }).show();
        } else if (v.getId() == R.id.safe_setting_sensitivity && setting != null) {
            new AlertDialog.Builder(this).setTitle("防盗灵敏度").setItems(SENSITIVITIES, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The label changes before the save returns while setting stays untouched, so
                    // reSetSensitivityView can put back the stored level.
                    tv_sensitivity.setText(SENSITIVITIES[which]);
                    // The item index maps to a value one higher: picking 低, 中 or 高 (which 0, 1, 2)
                    // passes "1", "2" or "3".
                    presenter.saveSafeinfo(5, String.valueOf(which + 1), setting.getId(), boxId, UserData.getSessinId(),
                            false, false, false, false, false, false);
                }
            }).show();
        }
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
    public void reFreashView(SafeSettingJson.ResultBean result) {
        setting = result;
        tv_name.setText(result.getBoxName());
        reSetSensitivityView();
    }

    @Override
    public void navigateToEquipmentList() {
        // 设备列表所在的场景重新加载
        RxBus.get().post("refreshSpecifyScene", getIntent().getIntExtra("sceneType", 0));
        // CLEAR_TOP closes the screens above an existing main screen in the task, such as the
        // detail page of the unbound box, and finish closes this one.
        ARouter.getInstance().build("/app/Main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this);
        finish();
    }

    @Override
    public void closeWindow() {
        // 灵敏度列表选中即关闭，没有留着的输入窗口
    }

    @Override
    public void reLoadData() {
        presenter.getData(boxId, UserData.getSessinId());
    }

    @Override
    public void reSetSensitivityView() {
        // Does nothing before the settings have loaded.
        if (setting != null) {
            // Sensitivity arrives as text: "1" gives index 0 and 低, "3" gives 2 and 高, and any
            // other number shows an empty label.
            int index = Integer.parseInt(setting.getSensitivity()) - 1;
            tv_sensitivity.setText(index >= 0 && index < SENSITIVITIES.length ? SENSITIVITIES[index] : "");
        }
    }
}
