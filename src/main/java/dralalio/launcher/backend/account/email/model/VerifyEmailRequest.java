package dralalio.launcher.backend.account.email.model;

/** The request to verify an email address; so far only its companion is needed. */
public final class VerifyEmailRequest {
    public static final Companion Companion = new Companion();

    private VerifyEmailRequest() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
