/*
 * Converts between epoch-millisecond strings and two date formats, both read and written in the
 * device's default time zone. It also hides the soft keyboard.
 */
package com.ixlerix.eid.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the history and the soft keyboard.
 */
public class JUtils {

    /** Milliseconds since the epoch, as text, to "yyyy-MM-dd HH:mm"; "" when it is no number. */
    public static String getStrTime(String millis) {
        try {
            // For example, "0" shows 1970-01-01 08:00 in a UTC+8 zone. A null or non-numeric input
            // also gives "". A new SimpleDateFormat is made on each call, so no instance is
            // shared.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** "yyyy-MM-dd-HH-mm-ss" to milliseconds since the epoch, as text; "" when it can't be read. */
    public static String getTime(String time) {
        try {
            // Parsing is lenient by default, so a month of 13, for example, rolls into the next
            // year instead of failing.
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).parse(time).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static void closeInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, and the keyboard is left as it
        // is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
