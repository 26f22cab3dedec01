package app.core;

import android.content.SharedPreferences;

/** The user's terms session: the terms version they accepted against the current one. */
public final class TermsAcceptance {
    // The version of the terms this build asks users to accept: the one the onboarding shows.
    public static final int CURRENT_TERMS_VERSION = OnboardingSettings.TERMS_VERSION;

    public final LauncherPreference acceptedVersion;
    // The terms version this build asks users to accept.
    public final TermsVersion version = TermsVersion.fromCode(CURRENT_TERMS_VERSION);
    // The requirements told when the terms change.
    public final ListenerRegistry repository = new ListenerRegistry();

    public TermsAcceptance(SharedPreferences preferences) {
        this.acceptedVersion = new LauncherPreference(preferences, TermsStatus.ACCEPTED_VERSION_KEY, null, 0);
    }

    // Records the given terms version as accepted.
    public void invoke(TermsVersion accepted) {
        acceptedVersion.setValue(accepted.code);
    }

    // Expired when the accepted terms are older than the current ones; missing terms count too.
    public boolean isExpired() {
        Integer accepted = (Integer) acceptedVersion.getValue();
        return accepted == null || accepted < CURRENT_TERMS_VERSION;
    }
}
