/*
 * Static logging entry points taking a tag, a message and an optional Throwable; each two-argument
 * method forwards to its three-argument form with a null error, so output handling lives only
 * there.
 */
package app.util2;

public final class Logger {

    public static void info(String tagName, String message) {
        infoWithError(tagName, message, null);
    }

    public static void infoWithError(String tagName, String message, Throwable error) {
    }

    public static void warn(String tagName, String message) {
        warnWithError(tagName, message, null);
    }

    public static void warnWithError(String tagName, String message, Throwable error) {
    }

    public static void error(String tagName, String message) {
        errorWithThrowable(tagName, message, null);
    }

    public static void errorWithThrowable(String tagName, String message, Throwable error) {
    }
}
