package app.core;

import java.util.concurrent.Semaphore;

/** Something a host shows; its permit is held while it is shown and released when done. */
public final class Presenter {
    public final Semaphore permits;

    public Presenter(Semaphore permits) {
        this.permits = permits;
    }
}
