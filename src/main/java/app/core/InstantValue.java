package app.core;

/** A moment in time. */
public interface InstantValue {
}
