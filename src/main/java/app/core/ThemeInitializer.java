package app.core;

import android.content.Context;

import dralalio.launcher.theming.AppThemeManager;

/** Makes the app's theme manager and theme registry, once for each Application. */
public final class ThemeInitializer {
    public static AppThemeManager manager;
    public static CreditsStore registry;

    private ThemeInitializer() {}

    // Called from attachBaseContext, before the activity has a context of its own: the manager is
    // made from the one given.
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (manager != null && manager.context == app) {
            return;
        }
        manager = new AppThemeManager(app);
        registry = new CreditsStore();
        manager.listenerHolder.listeners.add(registry);
    }
}
