/*
 * Main-thread Handler for web page actions that only sets up its looper and clears its queue; the
 * handling is left to subclasses.
 */
package com.zalvara.edun.common.webview;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries the actions a web page sends through the JavaScript bridge (message.obj = the page's
 * data string) from the bridge thread to the main thread, where a subclass handles them in
 * handleMessage. onDestroy drops the actions still queued, so none reaches a closed page.
 */
public class EDunWebViewHandler extends Handler {

    public EDunWebViewHandler() {
        // Bound to the main looper, so it can be created on any thread, including the bridge
        // thread.
        super(Looper.getMainLooper());
    }

    public void onDestroy() {
        // A null token removes every pending message and posted Runnable.
        removeCallbacksAndMessages(null);
    }
}
