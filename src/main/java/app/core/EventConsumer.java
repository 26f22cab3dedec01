package app.core;

import java.util.ArrayList;
import java.util.List;

/** Takes the queued messages handed to it, in order. */
public final class EventConsumer {
    public final List<QueuedMessage> received = new ArrayList<>();

    public void accept(QueuedMessage message) {
        received.add(message);
    }
}
