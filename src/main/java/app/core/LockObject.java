package app.core;

/** A monitor of its own, so that no outside code can hold the lock it guards. */
public final class LockObject {
}
