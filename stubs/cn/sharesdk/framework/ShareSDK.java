// Stand-in for ShareSDK (cn.sharesdk): hands out one Platform per name and keeps a record of every share asked for.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final List<Map<String, Object>> SHARED = Collections.synchronizedList(new ArrayList<>());

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }

    static void record(Map<String, Object> share) {
        SHARED.add(share);
    }

    /** Every share so far, oldest first: the ShareParams values plus "platform". */
    public static List<Map<String, Object>> getSharedRecords() {
        return new ArrayList<>(SHARED);
    }
}
