package app.core;

/** Called when a task that someone waits on finishes. */
public interface ReleaseLatch {
    Object releaseLatch(Task task);
}
