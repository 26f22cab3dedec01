package app.core;

/** Holds what a clicked view is handed to. */
public final class DispatchHolder {
    public final Action dispatcher;

    public DispatchHolder(Action dispatcher) {
        this.dispatcher = dispatcher;
    }
}
