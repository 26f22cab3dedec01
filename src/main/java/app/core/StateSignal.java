package app.core;

/** The signal put on SharedStateHolder.state when the app state is reset. */
public final class StateSignal {
    public static final StateSignal INSTANCE = new StateSignal();

    private StateSignal() {
    }
}
