package dralalio.launcher.backend.account.play.model;

/** The sign-in request made with a store purchase; so far only its companion is needed. */
public final class PlayPurchaseSignInRequest {
    public static final Companion Companion = new Companion();

    private PlayPurchaseSignInRequest() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
