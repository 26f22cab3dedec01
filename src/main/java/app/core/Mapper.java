package app.core;

/** Turns one task's result into the next task. */
public interface Mapper {
    Task mapResult(Object value);
}
