package app.core;

/** Receiver of the locale checks, shaped as Kotlin compiles a companion object. */
public final class LocaleInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
