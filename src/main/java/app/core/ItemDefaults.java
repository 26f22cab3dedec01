package app.core;

/** Defaults of home-list items; their constants are inlined where used, only the companion is reached. */
public final class ItemDefaults {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
