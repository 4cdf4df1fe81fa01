/*
 * Static getter and setter pairs over one preference file, one key per scene type. Each call
 * fetches the SPUtils instance for settingSp again. A getter and its setter share one key string,
 * so renaming that key in only one of them loses the stored flag.
 */
package com.zalvara.edun.app.utils;

import com.zalvara.edun.utils.SPUtils;

/**
 * Whether the "add a device" guide has been shown on each scene type's tab, in the "settingSp"
 * preference file.
 */
public class SettingSpUtils {

    private static SPUtils getInstance() {
        return SPUtils.getInstance("settingSp");
    }

    public static boolean getHomeAddDeviceGuide() {
        return getInstance().getBoolean("homeAddDeviceGuide");
    }

    public static void setHomeAddDeviceGuide(boolean shown) {
        getInstance().put("homeAddDeviceGuide", shown);
    }

    public static boolean getCarAddDeviceGuide() {
        return getInstance().getBoolean("carAddDeviceGuide");
    }

    public static void setCarAddDeviceGuide(boolean shown) {
        getInstance().put("carAddDeviceGuide", shown);
    }

    public static boolean getShopAddDeviceGuide() {
        return getInstance().getBoolean("shopAddDeviceGuide");
    }

    public static void setShopAddDeviceGuide(boolean shown) {
        getInstance().put("shopAddDeviceGuide", shown);
    }
}
