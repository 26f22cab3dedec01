package app.core;

/**
 * A themed screen's binding to the theme: the screen, its saved state, whether it follows theme
 * changes and whether it restarts to show one.
 */
public final class ThemeBinding {
    public final BaseThemedActivity activity;
    public final SavedState state;
    public final boolean enabled;
    public final boolean restart;

    public ThemeBinding(BaseThemedActivity activity, SavedState state, boolean enabled, boolean restart) {
        this.activity = activity;
        this.state = state;
        this.enabled = enabled;
        this.restart = restart;
    }
}
