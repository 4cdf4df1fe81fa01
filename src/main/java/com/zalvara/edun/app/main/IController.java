/*
 * Contract for a scene controller: switching scenes from a SceneSelectorModel list within a
 * fragment, opening a menu anchored to a view, adding equipment, taking a new ControllerInfo, and
 * a destroy hook.
 */
package com.zalvara.edun.app.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalvara.edun.scene.selector.SceneSelectorModel;

import java.util.ArrayList;

/**
 * 切换场景 -> onSwitch()
 * 菜单 -> onMenu()
 * 添加设备 -> onAddEquipment()
 */


public interface IController {

    /**
     * @param listSceneModel 传入场景model list
     */
    void onSwitch(ArrayList<SceneSelectorModel> listSceneModel, Fragment fragment);

    void onMenu(View view, View parent, Context context);

    /**
     * 添加设备
     */
    void onAddEquipment();

    void updateControllerInfo(ControllerInfo controllerInfo);

    void onDestroy();
}
