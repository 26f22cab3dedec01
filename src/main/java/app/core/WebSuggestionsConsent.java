package app.core;

import android.content.SharedPreferences;

/** Whether the user agreed that typed text goes to the search engine for web suggestions. */
public final class WebSuggestionsConsent {
    public final PreferenceProperty accepted;

    public WebSuggestionsConsent(SharedPreferences preferences) {
        this.accepted = new StoredPreference(preferences, "dralalio.launcher.key.WEB_SUGGESTIONS_ACCEPTED", false);
    }
}
