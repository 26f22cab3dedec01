package dralalio.launcher.theming.sharing;

/** A theme as users share it; so far only the wallpaper kinds are needed. */
public final class SharedTheme {
    private SharedTheme() {
    }

    public interface Wallpaper {
        /** The launcher's own wallpaper. */
        interface Niagara extends Wallpaper {
            final class Companion {
                public static final Companion INSTANCE = new Companion();

                private Companion() {
                }
            }
        }
    }
}
