/*
 * Handles a tap on a community settings entry by opening a link in a view intent and logging an
 * analytics event. The link text comes from a string resource read through the owning screen's
 * context, and the tapped view is passed to IntentLauncher.open.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

public final class LinkClickListener implements PreferenceClickListener {
    public final int linkType;
    public final CommunitySettingsScreen owner;

    public LinkClickListener(CommunitySettingsScreen settingsScreen, int type) {
        this.linkType = type;
        this.owner = settingsScreen;
    }

    @Override
    public final boolean accept(PreferenceClick event) {
        View view;
        Context context;
        // Only 0 is matched explicitly, so every other type, including negatives, takes the
        // default branch and its link.
        switch (linkType) {
            case 0: {
                view = event.view;
                context = owner.context;
                IntentLauncher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.discord_link))), context, view);
                Analytics.track(PrefsHolder.Companion, "pref_discord");
                return false;
            }
            default: {
                view = event.view;
                context = owner.context;
                IntentLauncher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.instagram_link))), context, view);
                Analytics.track(PrefsHolder.Companion, "pref_instagram");
                return false;
            }
        }
    }
}
