/*
 * A static entry point only: with() gets the request manager for the context from Glide and casts
 * it to GlideRequests.
 */
package com.zalvara.edun.common;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry to Glide with the app's GlideModule (app.glide.JxGlideModule) in force; hands out
 * GlideRequests, whose requests take the request options directly (placeholder, error, ...).
 * Written as Glide's annotation processor would generate it, with only the members the app uses:
 * Glide builds GlideRequests through the generated module com.bumptech.glide.GeneratedAppGlideModuleImpl,
 * which must be present.
 */
public final class GlideApp {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast throws ClassCastException if Glide hands back a plain RequestManager.
        return (GlideRequests) Glide.with(context);
    }
}
