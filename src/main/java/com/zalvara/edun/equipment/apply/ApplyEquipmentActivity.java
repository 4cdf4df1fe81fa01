/*
 * Only a container: the form is looked up through ARouter by path and placed in
 * equipment_apply_container, with deviceType forwarded to it.
 */
package com.zalvara.edun.equipment.apply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.equipment.R;

/**
 * 申请设备: hosts the application form /equipment/apply/fragment for the extra deviceType.
 */
@Route(path = "/equipment/apply")
public class ApplyEquipmentActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equipment_activity_apply);
        // On recreation the fragment manager restores the fragment already added; adding it again
        // here would stack a second form.
        if (savedInstanceState == null) {
            // navigation() on a fragment path returns a new instance carrying the withInt value as
            // its arguments. A missing extra gives 0.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/equipment/apply/fragment")
                    .withInt("deviceType", getIntent().getIntExtra("deviceType", 0))
                    .navigation();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.equipment_apply_container, fragment)
                    .commit();
        }
    }
}
