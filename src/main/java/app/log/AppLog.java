/*
 * Static front end to Android logging that drops messages below a shared threshold. Each method
 * compares logLevel with its own cutoff before touching Log, and the format variants call
 * String.format only when arguments are given.
 */
package app.log;

import android.util.Log;

public class AppLog {

    private static int logLevel; // lowest level still logged: 0 verbose, 1 debug, 2 info; errors up to 4

    public static void debug(String tag, String msg) {
        if (logLevel > 1) {
            return;
        }
        Log.d(tag, msg);
    }

    /**
     * With no args the format text is logged verbatim, so a literal % as in "100%" does not make
     * String.format throw; with logLevel 2, debug output is dropped while info still logs.
     */
    public static void debugFormat(String tag, String format, Object... args) {
        if (logLevel > 1) {
            return;
        }
        String message = (args.length > 0) ? String.format(format, args) : format;
        Log.d(tag, message);
    }

    public static void error(String tag, String msg) {
        if (logLevel > 4) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (logLevel > 2) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        if (logLevel > 2) {
            return;
        }
        String message = (args.length > 0) ? String.format(format, args) : format;
        Log.i(tag, message);
    }

    public static void verboseFormat(String tag, String format, Object... args) {
        if (logLevel > 0) {
            return;
        }
        String message = (args.length > 0) ? String.format(format, args) : format;
        Log.v(tag, message);
    }
}
