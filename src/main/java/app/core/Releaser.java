package app.core;

import java.util.concurrent.Semaphore;

/** Gives back the permit a task held while it ran. */
public final class Releaser {
    public final Semaphore permits;

    public Releaser(Semaphore permits) {
        this.permits = permits;
    }

    public void release() {
        permits.release();
    }
}
