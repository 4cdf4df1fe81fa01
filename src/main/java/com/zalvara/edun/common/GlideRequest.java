/*
 * A typed request builder: load returns this type again, and each option method swaps
 * requestOptions for a modified mutable copy and returns this. Calls therefore chain, as in
 * GlideApp.with(context).load(url).placeholder(id).error(id).
 */
package com.zalvara.edun.common;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * RequestBuilder that also takes the request options directly; each option applies to this
 * request only.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The constructor is package-private, so GlideRequests.as is the way to create one.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // The cast holds because super.load returns this same builder, which was created as a
        // GlideRequest.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // The result is assigned back so that requestOptions refers to the options object that
        // getMutableOptions returned and that was just changed.
        requestOptions = getMutableOptions().placeholder(resourceId);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        requestOptions = getMutableOptions().error(resourceId);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        requestOptions = getMutableOptions().skipMemoryCache(skip);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        requestOptions = getMutableOptions().diskCacheStrategy(strategy);
        return this;
    }
}
