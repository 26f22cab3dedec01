package app.core;

/** Stand-in for the analytics SDK's measurement event listener (no events are measured here). */
public interface MeasurementEventListener {
}
