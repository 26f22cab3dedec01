package app.core;

/** Waits for the emoji data to load. */
public interface InitCallback {
}
