package app.core;

/** What an action is performed on. */
public interface ActionTarget {
}
