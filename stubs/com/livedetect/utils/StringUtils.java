// Stand-in for the face SDK's string helper (com.livedetect.utils).
package com.livedetect.utils;

public class StringUtils {

    /** Null-safe equality; two nulls are equal. */
    public static boolean isStrEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
