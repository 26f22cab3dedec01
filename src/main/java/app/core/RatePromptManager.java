package app.core;

import android.content.SharedPreferences;

import kotlin.Lazy;

/** Asks for an in-app review; the time of the last request is kept in the preferences. */
public final class RatePromptManager {
    // Made on first prompt: the review service is not needed until then.
    public final Lazy<ReviewFlowLauncher> reviewLauncher;
    public final SharedPreferences preferences;

    public RatePromptManager(Lazy<ReviewFlowLauncher> reviewLauncher, SharedPreferences preferences) {
        this.reviewLauncher = reviewLauncher;
        this.preferences = preferences;
    }
}
