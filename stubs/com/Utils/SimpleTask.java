// Stand-in for the vendor account SDK (com.Utils): a job whose doInBackground runs off the main thread and whose onFinish runs on it; cancel() reports onCancel at once.
package com.Utils;

import android.os.Handler;
import android.os.Looper;

public abstract class SimpleTask {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean canceled;
    private volatile boolean finished;
    private final Runnable delayedRun = () -> new Thread(this::run, "SimpleTask").start();

    public abstract void doInBackground();

    /** On the main thread after doInBackground; isCanceled tells whether cancel() came first. */
    public void onFinish(boolean isCanceled) {
    }

    protected void onCancel() {
    }

    public void cancel() {
        if (canceled || finished) return;
        canceled = true;
        MAIN.removeCallbacks(delayedRun);
        onCancel();
    }

    /** Runs the task delayMs from now, unless it is canceled before. */
    public static void postDelay(SimpleTask task, long delayMs) {
        MAIN.postDelayed(task.delayedRun, delayMs);
    }

    void run() {
        if (!canceled) doInBackground();
        MAIN.post(() -> {
            finished = true;
            onFinish(canceled);
        });
    }
}
