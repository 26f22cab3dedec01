package app.core;

/** Hears a task's result when it succeeds. */
public interface SuccessListener {
    void onResultReceived(Object result);
}
