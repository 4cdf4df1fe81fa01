// Stand-in for the vendor account SDK (com.zenveria.core.utils): writes log lines to logcat and/or a file, as enabled.
package com.zenveria.core.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class SimpleLog {
    private static String path;
    private static boolean logcat = true;
    private static boolean file;

    public static void init(String logPath) {
        path = logPath;
    }

    public static void enableLogcat(boolean enable) {
        logcat = enable;
    }

    public static void enableFile(boolean enable) {
        file = enable;
    }

    static void log(int priority, String tag, String message) {
        if (logcat) {
            Log.println(priority, tag, String.valueOf(message));
        }
        if (file && path != null) {
            File f = new File(path);
            f.getParentFile().mkdirs();
            try (Writer w = new FileWriter(f, true)) {
                w.write(tag + ": " + message + "\n");
            } catch (IOException ignored) {
                // a log line that can't be written is dropped
            }
        }
    }
}
