package dralalio.launcher.ataglance;

/** The minimalist text style as stored; so far only its companion is needed. */
public final class MinimalistTextStyle$Serialized {
    public static final Companion Companion = new Companion();

    private MinimalistTextStyle$Serialized() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
