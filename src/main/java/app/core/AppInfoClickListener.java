/*
 * A settings-row click handler that opens the system app-details screen for this app's own package
 * and then logs the click under a fixed event name.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The "App info" settings row: opens the system's details screen of this app. */
public final class AppInfoClickListener implements PreferenceClickListener {
    public final int kind;
    public final BaseSettingsItem owner;

    public AppInfoClickListener(int kind, BaseSettingsItem owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        // Uri.fromParts with the "package" scheme builds the package: URI that the details screen
        // is opened for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", owner.context.getPackageName(), null));
        IntentLauncher.open(intent, owner.context, event.view);
        Analytics.track(PrefsHolder.Companion, "pref_app_info");
        return false;
    }
}
