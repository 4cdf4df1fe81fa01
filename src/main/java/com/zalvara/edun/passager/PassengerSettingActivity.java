/*
 * A bare host screen: its layout only supplies the container, and all reading, picking and saving
 * happen in the fragment that onCreate places there.
 */
package com.zalvara.edun.passager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.common.base.BaseActivity;

/**
 * Host of the passenger-flow counting window setting: forwards its shop, device and config ids to
 * the setting fragment.
 */
@Route(path = "/passenger/setting/act")
public class PassengerSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_activity_setting);
        // A missing extra is passed on as 0; for configId, 0 is the value the fragment treats as
        // no saved window yet, so it creates one.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/passenger/setting/fragment")
                .withInt("shopId", getIntent().getIntExtra("shopId", 0))
                .withInt("deviceId", getIntent().getIntExtra("deviceId", 0))
                .withInt("configId", getIntent().getIntExtra("configId", 0))
                .navigation();
        // Uses replace rather than add, so a fragment the system restored into the container is
        // swapped out instead of stacked under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.passenger_setting_container, fragment).commit();
    }
}
