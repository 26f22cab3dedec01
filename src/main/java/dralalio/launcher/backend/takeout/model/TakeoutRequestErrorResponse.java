package dralalio.launcher.backend.takeout.model;

/** The data-takeout backend's answer to a refused request; so far only its companion is needed. */
public final class TakeoutRequestErrorResponse {
    public static final Companion Companion = new Companion();

    private TakeoutRequestErrorResponse() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
