package dralalio.launcher.theming.sharing;

/** A shared theme's icon pack from another app; so far only its companion is needed. */
public final class SharedTheme$IconPack$External {
    public static final Companion Companion = new Companion();

    private SharedTheme$IconPack$External() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
