package dralalio.launcher.themes;

/** A theme as the themes backend defines it; so far only its companion is needed. */
public final class ThemeDefinition {
    public static final Companion Companion = new Companion();

    private ThemeDefinition() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
