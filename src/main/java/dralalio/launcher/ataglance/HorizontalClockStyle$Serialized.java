package dralalio.launcher.ataglance;

/** The horizontal clock style as stored; so far only its companion is needed. */
public final class HorizontalClockStyle$Serialized {
    public static final Companion Companion = new Companion();

    private HorizontalClockStyle$Serialized() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
