/*
 * Queues listeners with the executor that each must run on; flush removes them one at a time and
 * runs each with the task.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/** A task's waiting listeners; a flush hands each one the task once, on its executor. */
public final class ListenerQueue {
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();

    public void add(Executor executor, Function1 listener) {
        synchronized (pending) {
            pending.add(new Object[]{executor, listener});
        }
    }

    public void flush(Task task) {
        while (true) {
            Object[] next;
            // The lock covers only the poll, so listeners run unlocked. A listener added during a
            // flush is picked up by that same flush.
            synchronized (pending) {
                next = pending.poll();
            }
            if (next == null) {
                return;
            }
            Function1 listener = (Function1) next[1];
            ((Executor) next[0]).execute(() -> listener.invoke(task));
        }
    }
}
