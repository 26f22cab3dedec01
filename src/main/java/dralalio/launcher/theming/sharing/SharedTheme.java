package dralalio.launcher.theming.sharing;

/** A theme as users share it; so far only the wallpaper and icon pack kinds are needed. */
public final class SharedTheme {
    public static final Companion Companion = new Companion();

    private SharedTheme() {
    }

    public static final class Companion {
        private Companion() {
        }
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

    public interface IconPack {
        /** The launcher's own icons, in one of its shapes. */
        final class Niagara implements IconPack {
            public static final Companion Companion = new Companion();

            private Niagara() {
            }

            public static final class Companion {
                private Companion() {
                }
            }
        }

        /** The system's icons, in one of the shapes. */
        final class System implements IconPack {
            public static final Companion Companion = new Companion();

            private System() {
            }

            public static final class Companion {
                private Companion() {
                }
            }
        }
    }
}
