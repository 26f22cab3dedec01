package app.core;

/** The home screen's layout settings that a ServiceContainer hands on. */
public final class LayoutConfig {
    // A layout drawn under the status bar (as around a display cutout) can't hide it.
    public boolean canHideStatusBar = true;

    public StatusBarConfig statusBarConfig() {
        return new StatusBarConfig(canHideStatusBar);
    }

    /** What the layout allows the status bar. */
    public static final class StatusBarConfig {
        public final boolean canHideStatusBar;

        StatusBarConfig(boolean canHideStatusBar) {
            this.canHideStatusBar = canHideStatusBar;
        }
    }
}
