/*
 * One static call builds the dialog without showing it; its dial button hands the number to the
 * phone app.
 */
package com.dorlelor.edun.equipment.safebox.alarm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * The safe box's SOS number: a dialog that shows it and dials it. The caller shows the dialog.
 */
public class AlarmDialogBuilder {

    /**
     * The cancel button has no listener, so it only dismisses. ACTION_DIAL opens the dialer with
     * the number filled in but does not place the call, so no call permission is needed.
     */
    public static AlertDialog showPhoneDialog(final String phone, final Context context) {
        return new AlertDialog.Builder(context)
                .setTitle("报警电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .create();
    }
}
