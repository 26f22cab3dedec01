/*
 * Supplies the settings screen that theming leads to: invoke always returns THEMES, whatever the
 * constructor was given.
 */
package app.core;

import dralalio.launcher.settings.SettingsScreen;

import kotlin.jvm.functions.Function0;

/** The theming update entry's button (0): it gives the themes settings screen. */
public final class ThemingAction implements Function0<SettingsScreen> {
    public final boolean removeAds;
    public final RotationLockHandler rotationLockHandler;
    public final int kind;

    public ThemingAction(boolean removeAds, RotationLockHandler rotationLockHandler, int kind) {
        this.removeAds = removeAds;
        this.rotationLockHandler = rotationLockHandler;
        this.kind = kind;
    }

    @Override
    public SettingsScreen invoke() {
        // The flag, handler and kind passed in play no part in which screen comes back.
        return SettingsScreen.THEMES;
    }
}
