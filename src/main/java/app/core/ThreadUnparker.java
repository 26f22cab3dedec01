package app.core;

import java.util.concurrent.locks.LockSupport;

/**
 * Coroutine tied to one thread; completing it from any other thread unparks that thread.
 */
public final class ThreadUnparker extends AbstractCoroutine {
    public final Thread thread;
    public final EventLoop parker;

    public ThreadUnparker(CoroutineContext coroutineContext, Thread thread, EventLoop parker) {
        super(coroutineContext, true);
        this.thread = thread;
        this.parker = parker;
    }

    @Override
    public final void onComplete(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        // Wake the blocked thread unless it is the one completing.
        if (!Equality.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
