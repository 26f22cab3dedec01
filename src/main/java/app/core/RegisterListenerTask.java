package app.core;

/** Stand-in for the analytics SDK's queued call (kind 2: register a listener proxy with the service). */
public final class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerProxy proxy;
    private final int kind;

    public RegisterListenerTask(MeasurementClient client, EventListenerProxy proxy, int kind) {
        this.client = client;
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.service.registerOnMeasurementEventListener(proxy);
        }
    }
}
