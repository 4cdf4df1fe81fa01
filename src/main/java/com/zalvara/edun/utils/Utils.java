/*
 * A static holder for the Application: init stores it, getApp returns it, and nothing in this
 * class clears it.
 */
package com.zalvara.edun.utils;

import android.app.Application;

/**
 * Holds the Application for the static helpers of this package (SPUtils, ToastUtils, CustomToast,
 * ...), which have no context of their own. The Application must call {@link #init(Application)}
 * first thing in its onCreate.
 */
public final class Utils {

    /**
     * Static, so it lives as long as the process.
     */
    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        // A later call replaces the stored value.
        sApplication = app;
    }

    /**
     * Throws when init has not run yet, so a helper used too early fails at its first use.
     */
    public static Application getApp() {
        if (sApplication == null) {
            throw new NullPointerException("Utils.init(Application) has not been called");
        }
        return sApplication;
    }
}
