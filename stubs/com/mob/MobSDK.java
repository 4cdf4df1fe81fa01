// Stand-in for MobSDK (the share service's sign-in): keeps the app key it is given.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static String appKey;

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }

    public static String getAppkey() {
        return appKey;
    }
}
