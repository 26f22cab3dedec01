package dralalio.launcher.play_store;

/** The install referrer's details; so far only its companion is needed. */
public final class ReferrerDetails {
    public static final Companion Companion = new Companion();

    private ReferrerDetails() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
