package dralalio.launcher.backend.analytics.singular.model;

/** The parameters of an attribution event; so far only its companion is needed. */
public final class SingularEventParameters {
    public static final Companion Companion = new Companion();

    private SingularEventParameters() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
