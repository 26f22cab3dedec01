package dralalio.launcher.backend.purchase.stripe.model;

/** The purchase backend's prices: an offer for each licence type; so far only its companion is needed. */
public final class PricingOverviewResponse {
    public static final Companion Companion = new Companion();

    private PricingOverviewResponse() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
