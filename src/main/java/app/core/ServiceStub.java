package app.core;

/** A service that has no registered implementation. */
public final class ServiceStub {
}
