package d8;

import android.util.Log;

/**
 * Names of the android.util.Log priorities.
 */
public class LogLevel {

    public static String label(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return "LEVEL" + priority;
        }
    }
}
