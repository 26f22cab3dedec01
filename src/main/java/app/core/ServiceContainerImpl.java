/*
 * Groups nine app dependencies into one object, each constructor argument stored in the final
 * field of the same name, so the references never change once it is built.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import dralalio.launcher.savesystem.Database;

/** The services a ServiceContainer was built from, shared with every container built from it. */
public final class ServiceContainerImpl {
    public final LifecycleOwner host;
    public final Database database;
    public final NavigationController navigation;
    public final Context context;
    public final PreferenceStore prefs;
    public final Config config;
    public final SettingsStore settings;
    public final LayoutConfig layoutConfig;
    public final Logger logger;

    /**
     * The constructor checks no argument; a null is stored as given, and the Context is kept as
     * passed rather than converted to the application context.
     */
    public ServiceContainerImpl(LifecycleOwner host, Database database, NavigationController navigation, Context context,
                                PreferenceStore prefs, Config config, SettingsStore settings,
                                LayoutConfig layoutConfig, Logger logger) {
        this.host = host;
        this.database = database;
        this.navigation = navigation;
        this.context = context;
        this.prefs = prefs;
        this.config = config;
        this.settings = settings;
        this.layoutConfig = layoutConfig;
        this.logger = logger;
    }
}
