package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.os.Environment;

/**
 * 杂项工具。
 */
public class Util {

    /** 是否有可写的存储卡 */
    public static boolean isSdcardExisting() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
