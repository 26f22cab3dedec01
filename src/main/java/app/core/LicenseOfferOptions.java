package app.core;

/** The offers of one licence type: the primary price and another one (null: none). */
public final class LicenseOfferOptions {
    public final OfferItem primary;
    public final OfferItem alternative;

    public LicenseOfferOptions(OfferItem primary, OfferItem alternative) {
        this.primary = primary;
        this.alternative = alternative;
    }
}
