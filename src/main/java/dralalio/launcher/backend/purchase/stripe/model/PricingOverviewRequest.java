package dralalio.launcher.backend.purchase.stripe.model;

/** The request for the purchase backend's prices; so far only its companion is needed. */
public final class PricingOverviewRequest {
    public static final Companion Companion = new Companion();

    private PricingOverviewRequest() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
