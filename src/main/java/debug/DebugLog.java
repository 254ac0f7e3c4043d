package debug;

import android.util.Log;

/**
 * Debug trace of the app: each call writes one line to the system log, under a shared tag or
 * under the tag the caller gives. The one-argument forms are the same trace under other names.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void append(String msg) { log(msg); }

    public static void debug(String msg) { log(msg); }

    public static void i(String msg) { log(msg); }

    public static void info(String msg) { log(msg); }

    public static void print(String msg) { log(msg); }

    public static void record(String msg) { log(msg); }

    public static void write(String msg) { log(msg); }

    public static void debug(String tag, String msg) { log(tag, msg); }

    public static void debugWithTag(String tag, String msg) { log(tag, msg); }

    public static void logTagged(String tag, String msg) { log(tag, msg); }

    public static void logWithTag(String tag, String msg) { log(tag, msg); }

    public static void recordTagged(String tag, String msg) { log(tag, msg); }

    public static void writeTagged(String tag, String msg) { log(tag, msg); }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /** The message and the error's own text on one line. */
    public static void error(String msg, String error) {
        Log.e(TAG, msg + " : " + error);
    }

    public static void logError(String msg, String error) { error(msg, error); }
}
