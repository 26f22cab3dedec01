package app.core;

import android.util.Log;

/** Reports errors the app recovers from; with no crash-report service here, they go to the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", String.valueOf(error.getMessage()), error);
    }
}
