package app.core;

/** The default of a screen-local handler, before a screen provides its own. */
public final class DefaultLocalHandler {
    public static final DefaultLocalHandler INSTANCE = new DefaultLocalHandler();

    private DefaultLocalHandler() {
    }
}
