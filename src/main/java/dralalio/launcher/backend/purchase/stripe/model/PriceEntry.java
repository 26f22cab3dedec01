package dralalio.launcher.backend.purchase.stripe.model;

/** A price in the purchase backend's price list; so far only its companion is needed. */
public final class PriceEntry {
    public static final Companion Companion = new Companion();

    private PriceEntry() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
