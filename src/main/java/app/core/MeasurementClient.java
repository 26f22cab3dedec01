package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's measurement client: its listeners, the service once connected
 * (never, here) and the calls queued until then.
 */
public final class MeasurementClient {
    public final List<Object> eventListeners = new ArrayList<>();
    public MeasurementService service;
    private final List<Runnable> queue = new ArrayList<>();

    public synchronized void enqueue(Runnable call) {
        queue.add(call);
    }
}
