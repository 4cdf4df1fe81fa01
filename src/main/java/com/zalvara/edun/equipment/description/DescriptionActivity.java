/*
 * Chooses the fragment path by deviceType, then hands the whole extras bundle to that fragment, so
 * it reads the same keys from its arguments.
 */
package com.zalvara.edun.equipment.description;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.equipment.R;

/**
 * 设备说明: the chosen type's description and the way to add it, in a fragment: the lock's own
 * (/equipment/description/lock, for the Bluetooth lock, type 5) or the one of every other type
 * (/equipment/description/impl). Both get this screen's extras deviceType, sceneType and sceneId.
 */
@Route(path = "/equipment/description")
public class DescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equipment_activity_description);
        // Runs only on first creation; after recreation the fragment manager brings back the
        // fragment already shown.
        if (savedInstanceState == null) {
            // Type 5 routes to the lock fragment. Any other value, including the default 0, goes
            // to the general one.
            int deviceType = getIntent().getIntExtra("deviceType", 0);
            // with copies every extra, not just the three listed, into the new fragment's
            // arguments.
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build(deviceType == 5 ? "/equipment/description/lock" : "/equipment/description/impl")
                    .with(getIntent().getExtras())
                    .navigation();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.equipment_description_container, fragment)
                    .commit();
        }
    }
}
