/*
 * Opens app screens through ARouter paths: the main screen, or the equipment manager, which is
 * limited to unbound devices unless the current add flow was flagged as started from the big add
 * icon.
 */
package com.zalvara.edun.equipment.core.bind.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.equipment.core.bind.utils.EquipmentSpUtils;

public class NavigationAddEquipment {

    /**
     * 跳转到主页面
     */
    public static final void navigationToMain() {
        ARouter.getInstance().build("/app/Main").navigation();
    }

    public static final void navigationToBindScene() {
        if(EquipmentSpUtils.equipmentAddFromBigAddIcon()) {
            ARouter.getInstance().build("/equipment/overall/manager").navigation();
        } else {
            ARouter.getInstance().build("/equipment/overall/manager").withBoolean("unBoundOnly", true).navigation();
        }
    }

}
