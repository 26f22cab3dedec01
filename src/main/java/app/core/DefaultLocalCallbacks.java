package app.core;

/** The default of screen-local callbacks, before a screen provides its own. */
public final class DefaultLocalCallbacks {
    public static final DefaultLocalCallbacks INSTANCE = new DefaultLocalCallbacks();

    private DefaultLocalCallbacks() {
    }
}
