package app.core;

/** An open connection. */
public interface ConnectionHandle {
}
