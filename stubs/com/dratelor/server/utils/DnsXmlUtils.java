// Stand-in for the vendor account SDK (com.dratelor.server.utils): the SDK's server list (dns.xml in the app's cache) comes from the vendor's list service, which can't be reached here; "downloading" writes a dated list file, which counts as normal and goes stale after a day.
package com.dratelor.server.utils;

import com.zenveria.core.CoreApplication;
import com.zenveria.core.utils.FileUtils;
import com.zenveria.core.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class DnsXmlUtils {
    private static final long MAX_AGE_MS = 24L * 60 * 60 * 1000;

    private static File file() {
        return FileUtils.getFileFromCache(CoreApplication.getInstance(), "dns.xml");
    }

    /** A missing or day-old list needs a new download. */
    public static boolean isUpdateLocalDnsFile() {
        File f = file();
        return !f.isFile() || System.currentTimeMillis() - f.lastModified() > MAX_AGE_MS;
    }

    public static void resetDnsData() {
        file().delete();
    }

    public static void downloadDnsFile() {
        try (OutputStream os = new FileOutputStream(file())) {
            os.write(("<dns time=\"" + System.currentTimeMillis() + "\"/>").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.e("dns file download failed: " + e.getMessage());
        }
    }

    /** Downloads the list when it is missing. */
    public static void checkDnsFile() {
        if (!file().isFile()) {
            downloadDnsFile();
        }
    }

    public static boolean isDnsNormal() {
        File f = file();
        return f.isFile() && f.length() > 0;
    }
}
