package app.core;

/** Wraps the service instance that a provider handed out. */
public final class InstanceWrapper {
    public final ServiceInstance instance;

    public InstanceWrapper(ServiceInstance instance) {
        this.instance = instance;
    }
}
