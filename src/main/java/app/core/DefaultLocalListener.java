package app.core;

/** The default of a screen-local listener, before a screen provides its own. */
public final class DefaultLocalListener {
    public static final DefaultLocalListener INSTANCE = new DefaultLocalListener();

    private DefaultLocalListener() {
    }
}
