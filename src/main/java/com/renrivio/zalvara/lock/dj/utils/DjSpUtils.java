/*
 * Static accessors for three values kept in the "djSp" preferences store: a scene type, a scene id
 * and a boolean flag. Each getter reads the key its paired setter writes.
 */
package com.renrivio.zalvara.lock.dj.utils;

import com.zalvara.edun.utils.SPUtils;

public class DjSpUtils {
    private static SPUtils getInstance() {
        return SPUtils.getInstance("djSp");
    }


    public static int getSceneType() {
        return getInstance().getInt("djSceneType");
    }

    public static void setSceneType(int sceneType) {
        getInstance().put("djSceneType", sceneType);
    }

    /**
     * 当前场景
     */
    public static int getScene() {
        return getInstance().getInt("djSceneId");
    }

    public static void setSceneId(int sceneId) {
        getInstance().put("djSceneId", sceneId);
    }

    /**
     * 场景全局
     */
    public static boolean isMain() {
        return getInstance().getBoolean("djSceneMain");
    }

    /**
     * Despite its name, this is the setter for the flag that isMain reads.
     */
    public static void main(boolean isMain) {
        getInstance().put("djSceneMain", isMain);
    }

}
