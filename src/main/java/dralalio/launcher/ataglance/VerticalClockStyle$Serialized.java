package dralalio.launcher.ataglance;

/** The vertical clock style as stored; so far only its companion is needed. */
public final class VerticalClockStyle$Serialized {
    public static final Companion Companion = new Companion();

    private VerticalClockStyle$Serialized() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
