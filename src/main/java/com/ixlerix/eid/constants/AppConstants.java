/*
 * Holds app-wide constants: the preferences file name, a debug flag, the front and back image file
 * keys, and photo request code 100.
 */
package com.ixlerix.eid.constants;

/**
 * 常量
 */
public final class AppConstants {
    private AppConstants() {
    }

    public static final String SP_NAME = "eid_config";
    public static final boolean DEBUG_MODE = false;

    public static final String FILE_NAME_FRONT = "fileFront";
    public static final String FILE_NAME_BACK = "fileBack";

    //拍照请求返回码
    public static int TAKE_PHOTO_CUSTOM = 100;

}
