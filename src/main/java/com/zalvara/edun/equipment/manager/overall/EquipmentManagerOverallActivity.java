/*
 * Opens the overall manager with the overall bound and unbound list fragments, each built through
 * its route.
 */
package com.zalvara.edun.equipment.manager.overall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.equipment.manager.EquipmentManagerTabsActivity;

/**
 * 设备管理: every device of the account, bound to a scene or not; with unBoundOnly only the
 * unbound ones (after adding a device that has no scene yet).
 */
@Route(path = "/equipment/overall/manager")
public class EquipmentManagerOverallActivity extends EquipmentManagerTabsActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigation returns a plain Object, cast to Fragment. boundOnly is always false here; the
        // unBoundOnly extra (false when absent) decides whether the bound list and the tabs are
        // dropped.
        showLists((Fragment) ARouter.getInstance().build("/equipment/overall/bound").navigation(),
                (Fragment) ARouter.getInstance().build("/equipment/overall/unbound").navigation(),
                false, getIntent().getBooleanExtra("unBoundOnly", false));
    }
}
