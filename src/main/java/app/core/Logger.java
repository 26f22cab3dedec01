package app.core;

import android.util.Log;

/** Writes debug lines under one tag; with arguments, the message is a format string. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void invoke(String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }
}
