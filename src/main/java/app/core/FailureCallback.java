package app.core;

/** Hears a task's exception when it fails. */
public interface FailureCallback {
    void onError(Exception error);
}
