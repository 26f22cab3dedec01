package app.core;

/** An instance of a service that a provider made. */
public class ServiceInstance {
}
