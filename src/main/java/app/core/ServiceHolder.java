package app.core;

/** Holds the service whose fetch results are chained. */
public final class ServiceHolder {
    public final Service service;

    public ServiceHolder(Service service) {
        this.service = service;
    }
}
