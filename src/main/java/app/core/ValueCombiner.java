package app.core;

/** Turns a value into a task that finishes when the work built on it does. */
public interface ValueCombiner {
    Task combine(Object value);
}
