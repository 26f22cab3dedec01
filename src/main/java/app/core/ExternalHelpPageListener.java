package app.core;

import android.content.Intent;
import android.provider.Settings;

import dralalio.launcher.R;

/** 3: the "Switch launcher" row opens the system's default home app choice; 18: the help page. */
public final class ExternalHelpPageListener implements PreferenceClickListener {
    public final int kind;
    public final BaseSettingsItem owner;
    // the help row's click, handled as this listener handles it
    public final HelpPageHandler target = event -> accept(event.click);

    public ExternalHelpPageListener(int kind, BaseSettingsItem owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        switch (kind) {
            case 3:
                IntentLauncher.open(new Intent(Settings.ACTION_HOME_SETTINGS), owner.context, event.view);
                Analytics.track(PrefsHolder.Companion, "pref_switch_launcher");
                return false;
            default:
                Links.open(owner.context, event.view, R.string.help_page_link);
                Analytics.track(PrefsHolder.Companion, "help_help_page");
                return false;
        }
    }
}
