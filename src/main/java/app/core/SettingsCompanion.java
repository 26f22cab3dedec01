package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsScreen;

/** The static side of the settings screen. */
public final class SettingsCompanion {
    // Opens the settings from the clicked view, at screen (null: the root).
    public void open(Context host, View view, SettingsScreen screen) {
        Intent intent = new Intent(host, SettingsActivity.class);
        if (screen != null) {
            intent.putExtra("extra_entry_point_screen", screen.getSerialized());
        }
        ActivityLauncher.start(intent, host, view);
    }
}
