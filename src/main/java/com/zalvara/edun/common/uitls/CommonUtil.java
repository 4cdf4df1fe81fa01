/*
 * Static helpers: a null-or-empty string check, and a check for an installed app that handles
 * links with the scheme alipays.
 */
package com.zalvara.edun.common.uitls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {

    public static boolean isEmptyOrNull(String str) {
        // Whitespace counts as content, so " " is not empty.
        return str == null || str.length() == 0;
    }

    /**
     * 1 when an app that opens Alipay links (scheme "alipays") is installed, 0 otherwise; the value
     * goes to the web page as is.
     */
    public static int checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // resolveActivity returns null when no installed activity handles the intent.
        return intent.resolveActivity(context.getPackageManager()) != null ? 1 : 0;
    }
}
