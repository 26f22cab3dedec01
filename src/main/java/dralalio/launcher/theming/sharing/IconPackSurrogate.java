package dralalio.launcher.theming.sharing;

/** An icon pack as a shared theme stores it; so far only its companion is needed. */
public final class IconPackSurrogate {
    public static final Companion Companion = new Companion();

    private IconPackSurrogate() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
