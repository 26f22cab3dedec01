package app.core;

/** Asks for one upload of a backend's pending events (DispatchRunnable task 15). */
public final class UploadTask {
    public final UploadContextHolder contextHolder;

    public UploadTask(UploadContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
