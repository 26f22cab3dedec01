package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The key-value pairs of one kind (taskId) under request's key. sourceRef is marked while the pairs
 * hold changes not yet saved; pendingRef holds the flush task while one is queued.
 */
public final class SnapshotHolder {
    public final KeyedRequest request;
    public final int taskId;
    public final AtomicMarkableReference<SnapshotSource> sourceRef =
            new AtomicMarkableReference<>(new SnapshotSource(), false);
    public final AtomicReference<Runnable> pendingRef = new AtomicReference<>();

    public SnapshotHolder(KeyedRequest request, int taskId) {
        this.request = request;
        this.taskId = taskId;
    }
}
