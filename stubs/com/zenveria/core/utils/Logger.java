// Stand-in for the vendor account SDK (com.zenveria.core.utils): its log calls, through SimpleLog.
package com.zenveria.core.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "zenveria";

    public static void i(String message) {
        SimpleLog.log(Log.INFO, TAG, message);
    }

    public static void e(String message) {
        SimpleLog.log(Log.ERROR, TAG, message);
    }

    public static void e(Object source, String message) {
        SimpleLog.log(Log.ERROR, source.getClass().getSimpleName(), message);
    }
}
