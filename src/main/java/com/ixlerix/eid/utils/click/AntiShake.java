/*
 * Keys its map by the caller's class and method name, found from a fresh stack trace. One instance
 * can therefore guard several click handlers separately.
 */
package com.ixlerix.eid.utils.click;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a repeated tap: check() is true when the same method (the caller of check) already let a
 * tap through less than half a second ago. Taps on other buttons are not held up.
 */
public class AntiShake {

    private static final long INTERVAL_MS = 500;
    private final Map<String, Long> lastTaps = new HashMap<>();

    public boolean check() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String key = caller.getClassName() + "." + caller.getMethodName();
        long now = SystemClock.elapsedRealtime();
        Long last = lastTaps.get(key);
        // A dropped tap does not refresh the stored time. Steady taps every 300 ms therefore let
        // one through every 600 ms.
        if (last != null && now - last < INTERVAL_MS) {
            return true;
        }
        lastTaps.put(key, now);
        return false;
    }
}
