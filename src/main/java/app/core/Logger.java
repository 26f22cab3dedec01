package app.core;

/** The app's debug log; java.util.logging reaches logcat on a device. */
public final class Logger {
    public final java.util.logging.Logger log;

    public Logger(String tag) {
        this.log = java.util.logging.Logger.getLogger(tag);
    }

    public void invoke(String message) {
        log.fine(message);
    }
}
