package dralalio.launcher.ataglance;

/** The overlapping clock style as stored; so far only its companion is needed. */
public final class OverlapClockStyle$Serialized {
    public static final Companion Companion = new Companion();

    private OverlapClockStyle$Serialized() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
