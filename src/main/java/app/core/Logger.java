package app.core;

import android.util.Log;

/** The app's debug log. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void invoke(String message) {
        Log.d(tag, message);
    }
}
