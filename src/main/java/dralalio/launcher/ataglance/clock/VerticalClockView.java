package dralalio.launcher.ataglance.clock;

/** The vertical clock; so far only its colour pattern's types are needed. */
public final class VerticalClockView {
    private VerticalClockView() {
    }

    /** Which colour each part of the clock takes. */
    public static final class ColorPattern {
        public static final Companion Companion = new Companion();

        private ColorPattern() {
        }

        // no line names its values
        public enum Color {
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }
}
