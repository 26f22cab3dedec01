package dralalio.launcher.backend.account.model.google;

/** The request to attach a Google account; so far only its companion is needed. */
public final class GoogleAuthAttachAccountRequest {
    public static final Companion Companion = new Companion();

    private GoogleAuthAttachAccountRequest() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
