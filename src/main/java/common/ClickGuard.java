package common;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click is allowed only when the given time (ms) has passed since the last
 * allowed click anywhere in the app, and only an allowed click restarts the wait.
 */
public class ClickGuard {

    private static final long DEFAULT_INTERVAL = 500;

    private static long lastClickTime;

    public static boolean isAllowed() {
        return isAllowed(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isAllowed(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
