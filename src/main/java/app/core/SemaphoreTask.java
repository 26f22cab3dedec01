package app.core;

import java.util.concurrent.Semaphore;

import kotlin.Lazy;

/** Hands a lazily computed value to a listener while holding a permit of the semaphore. */
public final class SemaphoreTask {
    public final Semaphore semaphore;
    public final Listener listener;
    public final Lazy<?> payload;

    public SemaphoreTask(Semaphore semaphore, Listener listener, Lazy<?> payload) {
        this.semaphore = semaphore;
        this.listener = listener;
        this.payload = payload;
    }
}
