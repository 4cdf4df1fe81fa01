// Stand-in for the face SDK's log helper (com.livedetect.utils).
package com.livedetect.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
