package dralalio.launcher.themes;

/** The settings a theme applies; so far only its companion is needed. */
public final class ThemeSettings {
    public static final Companion Companion = new Companion();

    private ThemeSettings() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
