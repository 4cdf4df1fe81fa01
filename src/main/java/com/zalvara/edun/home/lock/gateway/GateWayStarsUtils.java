/*
 * Masks a gateway number for display, keeping its first two and last two characters and putting a
 * star in place of each one between them.
 */
package com.zalvara.edun.home.lock.gateway;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows a gateway number with its middle hidden, e.g. "12345678" as "12****78".
 */
public class GateWayStarsUtils {

    public static void setStars(TextView textView, String gateWayNum) {
        // Null, empty, or four characters or fewer are shown as they are, since keeping two at
        // each end would leave nothing to hide.
        if (TextUtils.isEmpty(gateWayNum) || gateWayNum.length() <= 4) {
            textView.setText(gateWayNum);
            return;
        }
        StringBuilder stars = new StringBuilder(gateWayNum.substring(0, 2));
        // For "1234567890" the loop runs i = 2 to 7, adding six stars.
        for (int i = 2; i < gateWayNum.length() - 2; i++) {
            stars.append('*');
        }
        textView.setText(stars.append(gateWayNum.substring(gateWayNum.length() - 2)));
    }
}
