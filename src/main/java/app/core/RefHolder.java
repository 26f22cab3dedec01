package app.core;

/** Holds the bandwidth meter that network type changes are reported to. */
public final class RefHolder {
    public final SessionState state;

    public RefHolder(SessionState state) {
        this.state = state;
    }
}
