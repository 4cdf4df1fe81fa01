/*
 * Passes Android memory callbacks to Glide for the app context. A UI-hidden trim or a low-memory
 * signal empties Glide's memory cache, and every other trim level goes to Glide's level-based
 * trimming.
 */
package com.zalvara.edun.common.glide;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.bumptech.glide.Glide;
import com.zalvara.edun.utils.Utils;

public class GlideComponentCallbacks2 implements ComponentCallbacks2 {
    @Override
    public void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN: // Release any UI objects that currently hold memory.
                Glide.get(Utils.getApp()).clearMemory();
                break;
            default:
                Glide.get(Utils.getApp()).trimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {
        Glide.get(Utils.getApp()).clearMemory();
    }
}
