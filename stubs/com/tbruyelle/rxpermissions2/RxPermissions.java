// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): answers from the activity's own permission check, without a prompt.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true when every permission is granted to the activity, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        // Never prompts; the real library asks the user for ungranted permissions first.
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
