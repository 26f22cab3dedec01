package dralalio.launcher.backend.purchase.stripe.model;

/** The request to buy a licence from the purchase backend; so far only its companion is needed. */
public final class PurchaseRequest {
    public static final Companion Companion = new Companion();

    private PurchaseRequest() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
