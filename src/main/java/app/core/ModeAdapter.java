package app.core;

/** Holds how the most-used list runs. */
public final class ModeAdapter {
    public final Mode mode;

    public ModeAdapter(Mode mode) {
        this.mode = mode;
    }
}
