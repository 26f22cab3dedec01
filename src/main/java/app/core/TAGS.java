package app.core;

/** Makes a component from the container of the services it needs. */
public interface TAGS {
    Object convertResult(ServiceContainer container);
}
