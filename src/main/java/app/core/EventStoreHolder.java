package app.core;

/** Gives work that runs on the event log access to its store. */
public final class EventStoreHolder {
    public final EventStore store;

    public EventStoreHolder(EventStore store) {
        this.store = store;
    }
}
