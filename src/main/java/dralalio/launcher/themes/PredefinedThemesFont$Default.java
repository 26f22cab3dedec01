/*
 * A stateless singleton; the private constructor makes INSTANCE the only object of this class.
 */
package dralalio.launcher.themes;

/** The predefined themes' "default" font. */
public final class PredefinedThemesFont$Default {
    public static final PredefinedThemesFont$Default INSTANCE = new PredefinedThemesFont$Default();

    private PredefinedThemesFont$Default() {
    }
}
