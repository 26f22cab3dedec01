package app.core;

/** What a task is made from. */
public interface Source {
}
