package dralalio.launcher.themes;

/** The predefined themes' "neo" font. */
public final class PredefinedThemesFont$Pro {
    public static final PredefinedThemesFont$Pro INSTANCE = new PredefinedThemesFont$Pro();

    private PredefinedThemesFont$Pro() {
    }
}
