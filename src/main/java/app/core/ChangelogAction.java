package app.core;

import dralalio.launcher.settings.SettingsScreen;

import kotlin.jvm.functions.Function0;

/**
 * The button of a "what's new" entry: it gives the settings screen where the new feature is set
 * up. 21 the iconic update (icons, under themes), 22 going global (languages, at the root), 23 the
 * widget stack (a productivity feature).
 */
public final class ChangelogAction implements Function0<SettingsScreen> {
    public final int kind;

    public ChangelogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsScreen invoke() {
        switch (kind) {
            case 21:
                return SettingsScreen.THEMES;
            case 22:
                return SettingsScreen.ROOT;
            default:
                return SettingsScreen.PRODUCTIVITY;
        }
    }
}
