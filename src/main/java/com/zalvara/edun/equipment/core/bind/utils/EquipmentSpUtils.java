/*
 * Keeps add-equipment state in the "equipmentSp" SPUtils store: whether the current add began from
 * the big add icon, and a KJX key id. Each getter reads the key that its setter writes.
 */
package com.zalvara.edun.equipment.core.bind.utils;

import com.zalvara.edun.utils.SPUtils;

public class EquipmentSpUtils {
    private static SPUtils getInstance() {
        return SPUtils.getInstance("equipmentSp");
    }

    /** 当前设备来自大加号按钮*/
    public static boolean equipmentAddFromBigAddIcon() {
        return getInstance().getBoolean("bigAdd");
    }

    /** 当前设备来自大加号按钮*/
    public static void addEquipmentAddFrom(boolean bigAddIcon) {
        getInstance().put("bigAdd", bigAddIcon);
    }

    /**
     * 获取KJX钥匙Id
     */
    public static int getEquipmentKJXKeyId() {
        return getInstance().getInt("KJXKeyId");
    }

    /***
     * 设置KJX钥匙Id
     */
    public static void setEquipmentKJXKeyId(int keyId) {
        getInstance().put("KJXKeyId", keyId);
    }
}
