package app.core;

/** An observer kept in an ObserverRegistry. */
public interface RegisteredObserver {
}
