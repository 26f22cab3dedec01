package app.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics SDK's measurement service: it keeps the registered listeners and sends nothing. */
public final class MeasurementService {
    private final List<EventListenerProxy> listeners = new ArrayList<>();

    public synchronized void registerOnMeasurementEventListener(EventListenerProxy proxy) {
        listeners.add(proxy);
    }
}
