package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static entry to the app's threads: background work on the common pool, ordered work on one
 * serial thread, delayed work on the main looper.
 */
public class AppExecutors {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void executeInBackground(Runnable runnable) {
        CommonThreadPool.getInstance().execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        executeInBackground(runnable);
    }

    /**
     * Runs the tasks one after another in the order given.
     */
    public static void executeSerially(Runnable runnable) {
        SERIAL_EXECUTOR.execute(runnable);
    }

    public static void runOnMainDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        runOnMainDelayed(runnable, delayMillis);
    }

    /**
     * Drops every main-thread task posted here that has not run yet.
     */
    public static void cancelDelayed() {
        MAIN_HANDLER.removeCallbacksAndMessages(null);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Sleeps the calling thread; an interrupt ends the sleep early and keeps the interrupt flag.
     */
    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void sleep(long millis) {
        sleepQuietly(millis);
    }
}
