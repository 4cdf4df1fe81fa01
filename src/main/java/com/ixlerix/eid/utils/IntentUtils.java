/*
 * Starts LiveDetectActivity in one of two ways. The first is for a result, which the caller's
 * onActivityResult receives under REQUEST_LIVE_DETECT. The second is a plain start, from which no
 * result comes back.
 */
package com.ixlerix.eid.utils;

import android.app.Activity;
import android.content.Intent;

import com.livedetect.LiveDetectActivity;

/**
 * Opens the liveness SDK's detection screen. Its result (request 123) carries the Bundle "result":
 * check_pass, mRezion (the fail reason code), mMove and pic_result (the face, JPEG bytes).
 */
public class IntentUtils {

    public static final int REQUEST_LIVE_DETECT = 123;

    /**
     * The caller should compare requestCode with REQUEST_LIVE_DETECT before reading the result
     * Bundle.
     */
    public static void startLiveDetectForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LiveDetectActivity.class), REQUEST_LIVE_DETECT);
    }

    public static void startLiveDetect(Activity activity) {
        activity.startActivity(new Intent(activity, LiveDetectActivity.class));
    }
}
