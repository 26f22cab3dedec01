package app.core;

/** The app-wide logger. */
public final class Logging {
    public static final Logger logger = new Logger("Launcher");

    private Logging() {
    }
}
