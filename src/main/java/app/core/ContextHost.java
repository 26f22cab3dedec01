package app.core;

/** The settings screen a row's binder runs for. */
public interface ContextHost {
}
