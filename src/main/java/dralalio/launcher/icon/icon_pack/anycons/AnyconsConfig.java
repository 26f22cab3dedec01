package dralalio.launcher.icon.icon_pack.anycons;

/** Settings of the Anycons icon pack. */
public final class AnyconsConfig {
    private AnyconsConfig() {
    }

    public static final class Sticker {
        private Sticker() {
        }

        // The colour sets a sticker icon can be drawn in.
        public enum ColorPalette {
            OPAL
        }
    }
}
