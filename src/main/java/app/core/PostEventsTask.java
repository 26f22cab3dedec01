package app.core;

import java.util.List;

/** A purchases update: the billing response and the purchases it carries. */
public final class PostEventsTask {
    public final ResponseStatus status;
    public final List events;

    public PostEventsTask(ResponseStatus status, List events) {
        this.status = status;
        this.events = events;
    }
}
