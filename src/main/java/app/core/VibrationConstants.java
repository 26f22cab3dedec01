package app.core;

/** Kotlin-style holder of the haptic constants: they are inlined at their callers, which only touch the companion. */
public final class VibrationConstants {
    public static final Companion Companion = new Companion();

    private VibrationConstants() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
