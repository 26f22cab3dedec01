package app.core;

/** Receiver of the event-log calls, shaped as Kotlin compiles a companion object. */
public final class PrefsHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
