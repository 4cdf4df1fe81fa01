/*
 * Opens the scanner at once on first creation and again on each tap of the scan button.
 * onActivityResult takes the scanned text and passes it to AddEquipmentPresenter.description,
 * together with sceneId, sceneType and deviceType from the launching intent. The presenter gets
 * its lifecycle transformers back through IViewEquipment, and both are bound to this activity's
 * lifecycle.
 */
package com.zalvara.edun.equipment.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.api.equipment.add.AddShopEquipmentResp;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.core.bind.AddEquipmentPresenter;
import com.zalvara.edun.equipment.core.bind.IViewEquipment;

import client.CaptureActivity;

/**
 * 扫码添加: scans the device's code (the QR scanner, CaptureActivity) and adds the device under the
 * scanned number through the presenter of the typed number. A cancelled scan closes the screen;
 * after a refused number the scan button scans again.
 */
@Route(path = "/equipment/scan")
public class ScanEquipmentActivity extends BaseActivity implements IViewEquipment {

    private static final int REQUEST_SCAN = 1;

    private final AddEquipmentPresenter mPresenter = new AddEquipmentPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equipment_activity_scan);
        ((TextView) findViewById(R.id.tv_scan_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_scan_hint)).setText(getIntent().getStringExtra("actionHint"));
        findViewById(R.id.btn_scan).setOnClickListener(v -> scan());
        // A restored activity skips the automatic scan, so a recreate does not open a second
        // scanner over the one whose result is still due.
        if (savedInstanceState == null) {
            scan();
        }
    }

    private void scan() {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) {
            return;
        }
        // Any result other than RESULT_OK with data, such as backing out of the scanner, ends this
        // screen too.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        String number = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
        // Missing extras read as 0 and are passed to the presenter unchanged.
        int sceneId = getIntent().getIntExtra("sceneId", 0);
        int sceneType = getIntent().getIntExtra("sceneType", 0);
        int deviceType = getIntent().getIntExtra("deviceType", 0);
        mPresenter.description(sceneId, sceneType, deviceType, number);
    }

    /**
     * bindToLifecycle ends the add requests together with this activity, so their results never
     * reach a finished screen.
     */
    @Override
    public LifecycleTransformer<AddEquipmentResp> getAddEquipmentLife() {
        return bindToLifecycle();
    }

    @Override
    public LifecycleTransformer<AddShopEquipmentResp> getAddShopEquipmentLife() {
        return bindToLifecycle();
    }
}
