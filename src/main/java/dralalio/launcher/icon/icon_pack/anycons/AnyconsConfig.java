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

    // The outline styles of the icons, each drawn thin or bold.
    public static final class Outline {
        private Outline() {
        }

        public enum Thickness {
            THIN, BOLD
        }
    }

    public static final class OutlineChroma {
        private OutlineChroma() {
        }

        public enum Thickness {
            THIN, BOLD
        }
    }

    public static final class Material {
        private Material() {
        }

        public enum Thickness {
            THIN, BOLD
        }
    }
}
