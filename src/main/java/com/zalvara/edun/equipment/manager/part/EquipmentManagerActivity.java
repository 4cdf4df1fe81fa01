/*
 * Opens the manager for one scene. homeId and sceneType are taken from the intent and stored, then
 * passed into both list fragments built through their routes. The boundOnly and unBoundOnly extras
 * choose which lists appear and whether the tabs show.
 */
package com.zalvara.edun.equipment.manager.part;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.equipment.manager.EquipmentManagerTabsActivity;

/**
 * 设备管理 of one scene (homeId: the home, car or shop id; sceneType 1 shop, 2 car, 3 home): the
 * devices bound to it and the unbound devices that can be bound to it.
 */
@Route(path = "/equipment/manager")
public class EquipmentManagerActivity extends EquipmentManagerTabsActivity {

    private int mHomeId;
    private int mSceneType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras become 0. Both fields must be set before list() runs, since list reads
        // them.
        mHomeId = getIntent().getIntExtra("homeId", 0);
        mSceneType = getIntent().getIntExtra("sceneType", 0);
        showLists(list("/equipment/part/bound"), list("/equipment/part/unbound"),
                getIntent().getBooleanExtra("boundOnly", false), getIntent().getBooleanExtra("unBoundOnly", false));
    }

    private Fragment list(String path) {
        // Both fragments get the same homeId and sceneType arguments; navigation returns the
        // route's object, cast to Fragment.
        return (Fragment) ARouter.getInstance().build(path)
                .withInt("homeId", mHomeId)
                .withInt("sceneType", mSceneType)
                .navigation();
    }
}
