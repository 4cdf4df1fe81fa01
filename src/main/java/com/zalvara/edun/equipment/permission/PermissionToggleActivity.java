/*
 * Fills its layout with the user-permission fragment, looked up by route through ARouter. The
 * fragment gets this activity's whole intent extras as its arguments, so shopId, sceneType,
 * deviceId and deviceType pass straight through.
 */
package com.zalvara.edun.equipment.permission;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.equipment.R;

/**
 * 权限管理 of one device: hosts the list of the scene's users with their right to the device
 * (shopId: the shop or home id; sceneType 1 shop, 3 home).
 */
@Route(path = "/equipment/user/permission/manager")
public class PermissionToggleActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equipment_activity_permission);
        // The cast expects the route to resolve to a Fragment. The replace into fl_permission runs
        // on every onCreate, a recreated activity included.
        Fragment permissions = (Fragment) ARouter.getInstance().build("/equipment/user/permission")
                .with(getIntent().getExtras())
                .navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_permission, permissions).commit();
    }
}
