/*
 * A single helper; callers get back a path string, not a File.
 */
package com.zalvara.edun.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageUtil {

    private StorageUtil() {
    }

    /**
     * Returns the path of folder {@code <app files>/parent/child}, creating it when missing. The
     * app's external files folder is used when storage is mounted, the internal one otherwise.
     */
    public static String getFileDir(Context context, String parent, String child) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalFilesDir(null);
        }
        // getExternalFilesDir can return null even while storage is mounted, so the internal
        // folder is the fallback in both cases.
        if (base == null) {
            base = context.getFilesDir();
        }
        // Example: parent "logs" and child "a" give <base>/logs/a, and one mkdirs call creates
        // both levels.
        File dir = new File(new File(base, parent), child);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
