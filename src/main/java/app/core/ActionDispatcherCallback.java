package app.core;

/** Handed the outcome of an action once it is known. */
public interface ActionDispatcherCallback {
    void handle(Object result);
}
