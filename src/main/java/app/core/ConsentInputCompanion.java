package app.core;

import androidx.work.Data;

/** Reads the input that GdprConsentRepository gives the sync work. */
public final class ConsentInputCompanion {
    private ConsentInputCompanion() {
    }

    // A missing or mistyped key throws IllegalArgumentException: the worker fails for good on it.
    public static ConsentInput fromData(Data data) {
        String analyticsId = data.getString("param_google_analytics_id");
        if (analyticsId == null
                || !data.hasKeyWithValueOfType("param_is_gdpr_user", Boolean.class)
                || !data.hasKeyWithValueOfType("param_consent_given", Boolean.class)) {
            throw new IllegalArgumentException("Invalid consent input: " + data);
        }
        boolean consentGiven = data.getBoolean("param_consent_given", false);
        // Ads are personalised outside the GDPR, and inside it only with the user's consent.
        boolean personalizedAds = !data.getBoolean("param_is_gdpr_user", true) || consentGiven;
        return new ConsentInput(analyticsId, personalizedAds, consentGiven);
    }
}
