package app.core;

public final class MeasurementState {
    // Set by whoever finishes setting up measurement; records refuse access until then.
    public volatile boolean ready;

    public void ensureReady() {
        if (!ready) {
            throw new IllegalStateException("Measurement is not ready");
        }
    }
}
