// Stand-in for the vendor account SDK (com.zenveria.core.utils): files in the app's cache folder.
package com.zenveria.core.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static File getFileFromCache(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
