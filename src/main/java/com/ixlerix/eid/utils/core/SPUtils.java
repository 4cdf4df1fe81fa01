/*
 * Wraps one private SharedPreferences file. Each put starts its own edit and ends it with apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.ixlerix.eid.utils.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvara.edun.utils.Utils;
import com.ixlerix.eid.constants.AppConstants;

/**
 * The identity screens' preferences, in the file AppConstants.SP_NAME. Unset strings read as "".
 */
public class SPUtils {

    /**
     * The preferences are fetched when an instance is created, so every new SPUtils() depends on
     * Utils.getApp() and reads the same file.
     */
    private final SharedPreferences sp =
            Utils.getApp().getSharedPreferences(AppConstants.SP_NAME, Context.MODE_PRIVATE);

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
