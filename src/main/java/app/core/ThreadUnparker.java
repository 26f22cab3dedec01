/*
 * A coroutine bound to one thread: when it completes on a different thread, it unparks the bound
 * thread with LockSupport. The event loop passed in is kept as a field.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

public final class ThreadUnparker extends AbstractCoroutine {
    public final Thread thread;
    public final EventLoop parker;

    public ThreadUnparker(CoroutineContext coroutineContext, Thread thread, EventLoop parker) {
        // Passes true for both AbstractCoroutine flags, so the parent job is initialized and the
        // coroutine starts active.
        super(coroutineContext, true, true);
        this.thread = thread;
        this.parker = parker;
    }

    @Override
    public final void afterCompletion(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        // Wake the blocked thread unless it is the one completing.
        if (!Objects.equals(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
