package app.core;

/** Stand-in for the analytics SDK's binder-side wrapper of a measurement event listener. */
public final class EventListenerProxy {
    public final MeasurementEventListener listener;

    public EventListenerProxy(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
