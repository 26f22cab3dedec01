package app.core;

/** The app's debug log. */
public final class Logging {
    public static final Logger logger = new Logger("Launcher");

    private Logging() {
    }
}
