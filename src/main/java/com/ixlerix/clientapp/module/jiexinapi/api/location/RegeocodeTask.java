/*
 * Holds the context passed in at construction, for the reverse geocoding it serves.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.location;

import android.content.Context;

/**
 * The car guide's reverse geocoding (a point to its address), for the app's context.
 */
public class RegeocodeTask {

    private final Context context;

    public RegeocodeTask(Context context) {
        this.context = context;
    }
}
