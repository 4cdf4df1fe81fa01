/*
 * Holds a constant only and has a private constructor; the width comes from system resources, so
 * no Context is needed.
 */
package com.zalvara.edun.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    /**
     * Screen width in pixels, read once when the class loads (static layout sizes are derived from
     * it).
     */
    public static final int SCREEN_W = Resources.getSystem().getDisplayMetrics().widthPixels;

    private ScreenUtils() {
    }
}
