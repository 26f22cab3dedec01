package app.core;

import android.view.View;

import org.koin.java.KoinJavaComponent;

/** The onboarding's accept button (kind 3): stores the acceptance and leaves the onboarding. */
public final class PositiveButtonListener implements View.OnClickListener {
    public final int kind;
    public final ClickGuard guard;
    public final FirstStartFragment fragment;

    public PositiveButtonListener(int kind, ClickGuard guard, FirstStartFragment fragment) {
        this.kind = kind;
        this.guard = guard;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!guard.enter()) {
            return;
        }
        fragment.getOnboardingSettings().termsAcceptedVersion.setValue(OnboardingSettings.TERMS_VERSION);
        // the choice is stored only when the user was offered it
        if (fragment.getShowAnalyticsOptIn()) {
            KoinJavaComponent.<AnalyticsSettings>get(AnalyticsSettings.class).optIn.set(fragment.getAnalyticsOptInCheckbox().isChecked());
            // the consent manager stores the choice under its key and syncs it to the consent backend
            KoinJavaComponent.<AnalyticsConsentManager>get(AnalyticsConsentManager.class).setAnalyticsEnabled(fragment.getAnalyticsOptInCheckbox().isChecked());
        }
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
