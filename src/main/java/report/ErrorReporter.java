package report;

import app.util2.Logger;

/**
 * Records an error that a request met, so it shows up in the app's log.
 */
public class ErrorReporter {

    public static void report(Throwable error) {
        Logger.errorWithThrowable("ErrorReporter", String.valueOf(error.getMessage()), error);
    }
}
