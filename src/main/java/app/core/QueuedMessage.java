package app.core;

/** A message waiting in a queue for its consumer. */
public final class QueuedMessage {
    public final Object payload;

    public QueuedMessage(Object payload) {
        this.payload = payload;
    }
}
