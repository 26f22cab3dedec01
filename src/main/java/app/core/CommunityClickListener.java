/*
 * Handles two settings rows by kind. Kind 4 shows an analytics consent dialog whose buttons store
 * the answer under ANALYTICS_KEY in the owner's preferences. Every other kind opens the community
 * link and records a help_community event.
 */
package app.core;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import dralalio.launcher.R;

/** 4: the "Analytics" settings row asks for analytics consent; 20: the community row opens the community. */
public final class CommunityClickListener implements PreferenceClickListener {
    public static final String ANALYTICS_KEY = "dralalio.launcher.key.ANALYTICS";

    public final int kind;
    public final BaseSettingsItem owner;

    public CommunityClickListener(int kind, BaseSettingsItem owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        switch (kind) {
            case 4: {
                SharedPreferences preferences = owner.preferences;
                // The preference is written only when a button is pressed; a dismissed dialog
                // leaves the stored choice as it was.
                new AlertDialog.Builder(event.view.getContext())
                        .setTitle(R.string.analytics)
                        .setMessage(R.string.analytics_description)
                        .setPositiveButton(R.string.analytics_allow, (dialog, which) -> preferences.edit().putBoolean(ANALYTICS_KEY, true).apply())
                        .setNegativeButton(R.string.analytics_deny, (dialog, which) -> preferences.edit().putBoolean(ANALYTICS_KEY, false).apply())
                        .show();
                return false;
            }
            // Any kind other than 4 lands here, not only 20.
            default:
                Links.open(owner.context, event.view, R.string.discord_link);
                Analytics.track(PrefsHolder.Companion, "help_community");
                return false;
        }
    }
}
