package app.core;

/** Holds the context the memory cache is sized for. */
public final class ContextHolder {
    public final Object taskId;

    public ContextHolder(Object taskId) {
        this.taskId = taskId;
    }
}
