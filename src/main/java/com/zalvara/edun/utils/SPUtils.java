/*
 * getInstance caches one wrapper per file name in a static map, so repeated calls share one
 * SharedPreferences object. Writes use apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.zalvara.edun.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per preferences file name. Unset keys read as -1 (int), "" (String) and false
 * (boolean).
 */
public final class SPUtils {

    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();

    private final SharedPreferences mSp;

    private SPUtils(String spName) {
        mSp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads asking for a new name cannot each create and store a
     * wrapper.
     */
    public static synchronized SPUtils getInstance(String spName) {
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return mSp.getInt(key, -1);
    }

    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }
}
