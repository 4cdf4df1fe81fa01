/*
 * Converts dp to pixels using the system display density, which needs no Context and so works from
 * static code.
 */
package com.zalvara.edun.utils;

import android.content.res.Resources;

public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * Rounds to the nearest pixel, so 0.5dp on a density-2 screen gives 1px.
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
