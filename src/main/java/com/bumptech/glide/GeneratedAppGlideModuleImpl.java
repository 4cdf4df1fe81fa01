/*
 * Every hook Glide calls at startup is forwarded to one JxGlideModule, made when Glide builds this
 * class. Options, registered components and the manifest-parsing switch therefore all follow that
 * module. No library module is excluded, and request managers come from
 * GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalvara.edun.app.glide.JxGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The module Glide's annotation processor generates for the app's AppGlideModule (JxGlideModule):
 * Glide loads it by this name, applies JxGlideModule's options and builds GlideApp's
 * GlideRequests through its factory.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final JxGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new JxGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered library module is skipped.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory is made on each call; it holds no state, so separate instances behave the
        // same.
        return new GeneratedRequestManagerFactory();
    }
}
