package app.core;

/** Sends a service's request with its config; the task completes with the answer. */
public interface ServiceClient {
    Task request(Object body, Config config);
}
