package com.bytedance.gromore_demo;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs ad network calls on the main thread, which the ad SDKs require.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /** Runs the task on the main thread: at once when already there, else posted to it. */
    public static void runOnUIThreadByThreadPool(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
