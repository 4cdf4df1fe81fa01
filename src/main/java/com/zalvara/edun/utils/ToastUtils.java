/*
 * All methods share the static sToast, which holds the last toast shown until cancel clears it.
 * Every toast is made from the Application context through Utils, so Utils.init must have run
 * first.
 */
package com.zalvara.edun.utils;

import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * One toast at a time: showing a new one cancels the one before. Call on the main thread
 * (CustomToast posts there for callers on other threads).
 */
public final class ToastUtils {

    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showLong(@StringRes int resId) {
        cancel();
        sToast = Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_LONG);
        sToast.show();
    }

    /**
     * Shows the inflated layout as a short toast and returns its root view, so the caller can fill
     * it in before it appears.
     */
    public static View showCustomShort(@LayoutRes int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_SHORT);
    }

    public static View showCustomLong(@LayoutRes int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_LONG);
    }

    private static View showCustom(int layoutId, int duration) {
        cancel();
        // Inflated with a null parent, so the layout params of the layout's root are not applied.
        View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
        sToast = new Toast(Utils.getApp());
        sToast.setView(view);
        sToast.setDuration(duration);
        sToast.show();
        return view;
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            // Cleared so that a second cancel, or the next show, finds nothing left to cancel.
            sToast = null;
        }
    }
}
