/*
 * Makes one of the settings screen's lazy values on each invoke: kind 0 a new
 * RatePromptController, kind 1 a ThemeController over ThemeInitializer's manager, and any other
 * kind a new RemoteConfig.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeController;

import kotlin.jvm.functions.Function0;

/** The settings screen's lazy values: 0 its rate prompt, 1 its theme controller, 2 remote config. */
public final class LazyLambda implements Function0<Object> {
    public final int kind;
    public final SettingsActivity activity;

    public LazyLambda(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new RatePromptController();
            case 1:
                return new ThemeController(ThemeInitializer.manager);
            // Every kind other than 0 and 1 lands here, so an unknown kind yields a RemoteConfig
            // instead of failing.
            default:
                return new RemoteConfig();
        }
    }
}
