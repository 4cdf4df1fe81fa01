/*
 * Static access to app-wide preference values. The video thumbnail data is kept as one JSON
 * string, which callers serialize and parse themselves.
 */
package com.zalvara.edun.common.uitls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app-wide values kept in the "commonSave" preferences.
 */
public class CommonSave {

    private static final String SP_NAME = "commonSave";
    private static final String KEY_VIDEO_THUMB = "videoThumb";

    private static SharedPreferences sp(Context context) {
        // Any Context, an activity or a service, reaches the same file through the application
        // context.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The JSON of all saved video thumbnails, or "" when none was saved.
     */
    public static String getVideoThumb(Context context) {
        return sp(context).getString(KEY_VIDEO_THUMB, "");
    }

    public static void saveVideoThumb(Context context, String json) {
        // Replaces the whole string; apply writes to disk in the background.
        sp(context).edit().putString(KEY_VIDEO_THUMB, json).apply();
    }
}
