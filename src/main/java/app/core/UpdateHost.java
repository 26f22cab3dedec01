package app.core;

/** What the update prompt's button starts the update through. */
public final class UpdateHost {
    public final UpdateDispatcher dispatcher;

    public UpdateHost(UpdateDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
