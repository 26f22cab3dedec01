package app.core;

/** The default of a screen-local controller, before a screen provides its own. */
public final class DefaultLocalController {
    public static final DefaultLocalController INSTANCE = new DefaultLocalController();

    private DefaultLocalController() {
    }
}
