package dralalio.launcher.backend.account.model.google;

/** The request to sign in with a Google account; so far only its companion is needed. */
public final class GoogleAuthSigninRequest {
    public static final Companion Companion = new Companion();

    private GoogleAuthSigninRequest() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
