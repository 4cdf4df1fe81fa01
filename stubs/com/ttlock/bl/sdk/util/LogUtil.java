// Stand-in for the TTLock SDK's log helper.
package com.ttlock.bl.sdk.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg, boolean enabled) {
        if (enabled) {
            Log.d("TTLock", String.valueOf(msg));
        }
    }
}
