// Stand-in for MobSDK (the share service's sign-in): there is no share service to sign in to here.
package com.mob;

import android.content.Context;

public class MobSDK {

    /**
     * Empty in this stub; the real MobSDK.init registers the app key and secret with the share
     * service.
     */
    public static void init(Context context, String key, String secret) {
    }
}
