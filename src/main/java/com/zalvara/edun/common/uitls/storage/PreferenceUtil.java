/*
 * Static helpers that read and write int, String, boolean and long values in the context's default
 * SharedPreferences, with one getter and one setter per type. Each getter returns the given
 * default when the key is absent. Each setter writes one key through a fresh editor and commits it
 * synchronously, returning whether the write reached storage.
 */
package com.zalvara.edun.common.uitls.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceUtil {

    /**
     * If the key holds a value of another type, getInt throws ClassCastException instead of
     * returning the default.
     */
    public static int getSettingInt(final Context context, final String settingName, final int defaultval) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(settingName, defaultval);
    }

    /**
     * commit blocks the calling thread until the write finishes; a false result is the only sign
     * that it failed.
     */
    public static boolean setSettingInt(final Context context, final String settingName, final int value) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putInt(settingName, value);
        return editor.commit();
    }

    /**
     * A missing key with a null default gives null, so callers passing null must handle it.
     */
    public static String getSettingStr(final Context context, final String settingName, final String defaultval) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(settingName, defaultval);
    }

    /**
     * A null value acts as a removal of the key rather than storing null.
     */
    public static boolean setSettingStr(final Context context, final String settingName, final String value) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putString(settingName, value);
        return editor.commit();
    }

    public static boolean getSettingBool(final Context context, final String settingName, final boolean defaultval) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(settingName, defaultval);
    }

    public static boolean setSettingBool(final Context context, final String settingName, final boolean value) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(settingName, value);
        return editor.commit();
    }

    public static long getSettingLong(final Context context, final String settingName, final long defaultval) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(settingName, defaultval);
    }

    public static boolean setSettingLong(final Context context, final String settingName, final long value) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putLong(settingName, value);
        return editor.commit();
    }
}
