/*
 * Maps each picture name to a .jpg file in one app folder obtained from StorageUtil. It also
 * offers a byte copy and a clean-up that deletes every .jpg in that folder. The path depends only
 * on the name, so writing the same name again replaces the earlier picture.
 */
package com.ixlerix.eid.utils;

import com.zalvara.edun.utils.StorageUtil;
import com.zalvara.edun.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The pictures of a check (card sides, camera output, face), one file per name in the app's
 * files folder, so each step finds the previous step's picture by its name.
 */
public class FileUtils {

    private static final String SUFFIX = ".jpg";

    private static File imageDir() {
        return new File(StorageUtil.getFileDir(Utils.getApp(), "eid", "images"));
    }

    /** The file of that name; it is not created. */
    public static File createImageFile(String name) {
        return new File(imageDir(), name + SUFFIX);
    }

    public static void copyFileOrThrow(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB blocks until read returns -1 at the end of the stream. Opening the
            // target creates it or empties it first.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Deletes every picture of the check. */
    public static void deleteImages() {
        File[] files = imageDir().listFiles();
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(SUFFIX)) {
                file.delete();
            }
        }
    }
}
