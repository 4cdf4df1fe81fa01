/*
 * Reads string values from a SharedPreferences file named lock_preference, opened in private mode.
 * ACCESS_TOKEN is the key callers pass to getStr.
 */
package business.usual.lockconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock module's preferences: the access token its keys are stored under (none set: "").
 */
public class MyPreference {

    private static final String NAME = "lock_preference";
    public static final String ACCESS_TOKEN = "access_token";

    public static String getStr(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
