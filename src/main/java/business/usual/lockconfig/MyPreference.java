package business.usual.lockconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock module's preferences: the access token its keys are stored under.
 */
public class MyPreference {

    private static final String NAME = "lock_preference";
    public static final String ACCESS_TOKEN = "access_token";

    public static String getStr(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putStr(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
