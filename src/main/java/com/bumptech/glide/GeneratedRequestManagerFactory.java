/*
 * Glide's request manager retriever calls build for each lifecycle it tracks, so every
 * RequestManager it hands out is the app's GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zalvara.edun.common.GlideRequests;

/**
 * Makes Glide.with(...) hand out the app's GlideRequests (generated with GeneratedAppGlideModuleImpl).
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // All four arguments pass through unchanged, so the GlideRequests is bound to the
        // lifecycle and tree node the retriever chose.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
