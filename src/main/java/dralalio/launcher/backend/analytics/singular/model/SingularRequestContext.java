package dralalio.launcher.backend.analytics.singular.model;

/** The device context sent with attribution requests; so far only its companion is needed. */
public final class SingularRequestContext {
    public static final Companion Companion = new Companion();

    private SingularRequestContext() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
