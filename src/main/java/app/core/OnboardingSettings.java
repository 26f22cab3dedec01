package app.core;

import android.content.SharedPreferences;

/**
 * Which terms the user has accepted; the onboarding shows until any are. A user on older terms
 * gets the terms-migration prompt at home instead (TermsMigrationRequirement).
 */
public final class OnboardingSettings {
    // the version of terms_text_v2, the text the onboarding shows
    public static final int TERMS_VERSION = 2;

    public final LauncherPreference termsAcceptedVersion;

    public OnboardingSettings(SharedPreferences preferences) {
        termsAcceptedVersion = new LauncherPreference(preferences, "dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0, 0);
    }

    public boolean areTermsAccepted() {
        return termsAcceptedVersion.getValue() != null;
    }
}
