/*
 * Shows toasts that use the shared layout R.layout.common_toast, and can be called from any
 * thread. The public overloads only pick short or long duration. The private overloads resolve
 * string resources through Utils.getApp() and apply String.format, and every path ends in
 * show(CharSequence, int). That method drops empty text and posts the work to the main looper,
 * where the view returned by ToastUtils is given the text.
 */
package com.zalvara.edun.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {
    /**
     * Bound to the main looper so that view work in show() runs on the UI thread, whichever thread
     * the caller is on.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(@NonNull final CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes final int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes final int resId, final Object... args) {
        show(resId, Toast.LENGTH_SHORT, args);
    }

    public static void showShort(final String format, final Object... args) {
        show(format, Toast.LENGTH_SHORT, args);
    }

    public static void showLong(@NonNull final CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes final int resId) {
        show(resId, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes final int resId, final Object... args) {
        show(resId, Toast.LENGTH_LONG, args);
    }

    public static void showLong(final String format, final Object... args) {
        show(format, Toast.LENGTH_LONG, args);
    }

    private static void show(@StringRes final int resId, final int duration) {
        show(Utils.getApp().getResources().getString(resId), duration);
    }

    private static void show(@StringRes final int resId, final int duration, final Object... args) {
        // Formatting runs on the caller's thread before posting, so a format string whose
        // placeholders don't match args throws here and not on the main thread.
        show(String.format(Utils.getApp().getResources().getString(resId), args), duration);
    }

    private static void show(final String format, final int duration, final Object... args) {
        show(String.format(format, args), duration);
    }

    private static void show(final CharSequence text, final int duration) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither posts anything.
        if (TextUtils.isEmpty(text))
            return;

        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Any duration other than LENGTH_SHORT takes the long branch. The root view of
                // common_toast must be a TextView, or the cast throws on the main thread.
                TextView textMessage = duration == Toast.LENGTH_SHORT
                        ? (TextView) ToastUtils.showCustomShort(R.layout.common_toast)
                        : (TextView) ToastUtils.showCustomLong(R.layout.common_toast);
                textMessage.setText(text);
            }
        });
    }

    public static void cancel() {
        ToastUtils.cancel();
    }
}
