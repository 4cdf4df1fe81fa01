/*
 * Keeps two static records: a strong list of the live identity screens, and a weak reference to
 * the shown screen so that screen can still be collected after it closes.
 */
package com.ixlerix.eid.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The open identity screens (each adds itself while it lives, see base.BaseActivity) and the
 * screen now shown (set by the Application's lifecycle callbacks).
 */
public class ActivityManagerUtils {

    public static final List<Activity> activities = new ArrayList<>();
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** Closes every open identity screen. */
    public static void finishAll() {
        // Iterates over a copy, so the list itself can change while screens are being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
