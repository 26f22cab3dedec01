package app.core;

import org.koin.java.KoinJavaComponent;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Hands an error that doesn't stop the caller to the app's error handler. */
    public static void report(Throwable error) {
        ErrorHandler.notify(KoinJavaComponent.get(ErrorHandler.class), error);
    }
}
