package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash-report SDK: a recorded error goes to the log, with the lines logged since
 * the last reset.
 */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    private final List<String> lines = new ArrayList<>();

    public static void report(Throwable error) {
        instance.record(error);
    }

    public synchronized void reset() {
        lines.clear();
    }

    public synchronized void log(String line) {
        lines.add(line);
    }

    public synchronized void record(Throwable error) {
        // the error's own message first, then what was logged since the last reset
        StringBuilder text = new StringBuilder(String.valueOf(error.getMessage()));
        for (String line : lines) {
            text.append('\n').append(line);
        }
        Log.w("ErrorReporter", text.toString(), error);
    }
}
