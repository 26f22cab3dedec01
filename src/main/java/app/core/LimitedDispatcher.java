/*
 * Wraps a coroutine dispatcher and caps at parallelism the number of worker slots held on it.
 * Incoming tasks always enter a shared queue first. A dispatch that wins a slot takes the task at
 * the head of the queue and hands it, wrapped in a LimitedWorker, to the wrapped dispatcher.
 * runningWorkers counts the slots held, and findNextTask gives a slot back once the queue is
 * empty. Delays and timeouts pass straight to delegate.
 */
package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Number of worker slots currently held, changed only through runningWorkersUpdater;
     * increments happen under lock after a check, which keeps it at most parallelism.
     */
    private volatile int runningWorkers$volatile;
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
    public final Delay delegate;
    public final CoroutineDispatcher dispatcher;
    /**
     * Guards the check-then-change steps on the counter in tryAcquireWorker and findNextTask.
     */
    public final Object lock;
    public final int parallelism;
    public final ConcurrentLinkedQueue<Runnable> queue;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        Delay delay;
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        if (dispatcher instanceof Delay) {
            delay = (Delay) dispatcher;
        } else {
            delay = null;
        }
        // Delays go to the wrapped dispatcher only if it implements Delay; otherwise
        // the default delay handles them.
        this.delegate = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
        this.queue = new ConcurrentLinkedQueue<>();
        this.lock = new Object();
    }

    // Returns the next queued task, or releases this worker slot and returns null when the queue is empty.
    public final Runnable findNextTask() {
        while (true) {
            Runnable runnable = this.queue.poll();
            if (runnable != null) {
                return runnable;
            }
            // The decrement and recheck happen under lock. If a dispatch queued a task after the
            // poll above but found every slot taken, this worker takes its slot back and loops to
            // run that task, so the task is not left in the queue with no worker.
            synchronized (this.lock) {
                AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
                updater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }

    /**
     * Claims a slot only if fewer than parallelism are held; for example, with parallelism 2 and 2
     * running it returns false, and the caller leaves its task queued.
     */
    public final boolean tryAcquireWorker() {
        synchronized (this.lock) {
            AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
            int running = updater.get(this);
            if (running >= this.parallelism) {
                return false;
            }
            updater.incrementAndGet(this);
            return true;
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The task is queued before any slot check, so a dispatch that gets no slot still leaves
        // its task for a running worker to pick up.
        this.queue.add(runnable);
        AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
        // The unlocked read is only a fast exit; tryAcquireWorker repeats the check under lock.
        if (updater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        // The slot serves whatever task is at the head of the queue, which may not be the one just
        // added; null means another worker drained the queue and the slot has already been
        // released.
        Runnable task = findNextTask();
        if (task == null) {
            return;
        }
        try {
            this.dispatcher.dispatch(this, new LimitedWorker(this, task));
        } catch (Throwable th) {
            // If the wrapped dispatcher throws, the slot taken above is given back before the
            // exception is rethrown.
            updater.decrementAndGet(this);
            throw th;
        }
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        this.queue.add(runnable);
        AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
        if (updater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        Runnable task = findNextTask();
        if (task == null) {
            return;
        }
        try {
            this.dispatcher.dispatchYield(this, new LimitedWorker(this, task));
        } catch (Throwable th) {
            updater.decrementAndGet(this);
            throw th;
        }
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return this.delegate.invokeOnTimeout(timeMillis, runnable, coroutineContext);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A limit at or above this one could not tighten the cap, so this dispatcher is returned
        // as is; for example, with parallelism 4, asking for 8 returns this, and asking for 2 goes
        // to the base implementation.
        if (parallelism >= this.parallelism) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    // Delay's deprecated suspend delay has no default body for Java implementers: hand it on too.
    @Override
    public final Object delay(long timeMillis, Continuation continuation) {
        return this.delegate.delay(timeMillis, continuation);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation cancellableContinuation) {
        this.delegate.scheduleResumeAfterDelay(timeMillis, cancellableContinuation);
    }

    @Override
    public final String toString() {
        // Builds the wrapped dispatcher's text followed by ".limitedParallelism(", then
        // PreferenceFactory.appendAndToString receives the count and the closing parenthesis.
        StringBuilder sb = new StringBuilder();
        sb.append(this.dispatcher);
        sb.append(".limitedParallelism(");
        return PreferenceFactory.appendAndToString(sb, this.parallelism, ')');
    }
}
