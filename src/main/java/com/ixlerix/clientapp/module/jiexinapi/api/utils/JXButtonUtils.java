/*
 * Rate-limits user actions: each check returns true while its last accepted call is still inside a
 * fixed window, and only a false result stores the new time. Class-level synchronization keeps the
 * read and the update together.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

public class JXButtonUtils {
    private static long lastClickTime;
    private static long lastClickCityTime;
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public synchronized static boolean isChooseCity() {
        long time = System.currentTimeMillis();
        if (time - lastClickCityTime < 2000) {
            return true;
        }
        lastClickCityTime = time;
        return false;
    }

    /**
     * Shares lastClickTime with isFastClick, so a false result from either one restarts the window
     * of the other.
     */
    public synchronized static boolean isReceiveFast() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 4000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
