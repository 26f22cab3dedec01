package app.core;

/** The Pro licence offers to show, by licence type (null: not offered). */
public final class LicenseOffersUiState {
    public final LicenseOfferOptions monthly;
    public final LicenseOfferOptions yearly;
    public final LicenseOfferOptions lifetime;
    // true when the app store sells them; false for the app's own (Stripe) checkout
    public final boolean fromStore;

    public LicenseOffersUiState(LicenseOfferOptions monthly, LicenseOfferOptions yearly, LicenseOfferOptions lifetime, boolean fromStore) {
        this.monthly = monthly;
        this.yearly = yearly;
        this.lifetime = lifetime;
        this.fromStore = fromStore;
    }
}
