package app.core;

/** What the consent sync work was asked to send (read from its input data by ConsentInputCompanion). */
public final class ConsentInput {
    public final String analyticsId;
    public final boolean personalizedAds;
    public final boolean consentGiven;

    public ConsentInput(String analyticsId, boolean personalizedAds, boolean consentGiven) {
        this.analyticsId = analyticsId;
        this.personalizedAds = personalizedAds;
        this.consentGiven = consentGiven;
    }
}
