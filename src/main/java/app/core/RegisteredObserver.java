package app.core;

/** An observer kept in an ObserverList. */
public interface RegisteredObserver {
}
