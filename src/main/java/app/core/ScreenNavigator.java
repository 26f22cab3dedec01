package app.core;

/** A settings screen as shown: the node it belongs to, its built rows, and the screen back goes to. */
public final class ScreenNavigator {
    public final BaseSettingsItem root;
    public final PreferenceScreen screen;
    public final ScreenNavigator parent;

    // defaults: Kotlin's default-argument mask; the parent is passed as given either way.
    public ScreenNavigator(BaseSettingsItem root, PreferenceScreen screen, ScreenNavigator parent, int defaults) {
        this.root = root;
        this.screen = screen;
        this.parent = parent;
    }
}
