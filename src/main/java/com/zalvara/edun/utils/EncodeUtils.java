/*
 * A single static helper over android.util.Base64; the private constructor keeps the class from
 * being instantiated.
 */
package com.zalvara.edun.utils;

import android.util.Base64;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Standard Base64 on one line (no line breaks), or "" for null or empty input.
     */
    public static String base64Encode2String(byte[] input) {
        if (input == null || input.length == 0) {
            return "";
        }
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
