package app.core;

/** An analytics event type, by its name. */
public final class EventTypeSerializer extends TextSerializer {
    public static final EventTypeSerializer INSTANCE = new EventTypeSerializer();

    private EventTypeSerializer() {
    }
}
