package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A shell's input, written by one drain task at a time: items are written in the order they were
 * queued. The queue and the running flag are guarded by lock.
 */
public final class WriteQueue {
    // Drain tasks and shell start-up run here, off the caller's thread.
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final ReentrantLock lock = new ReentrantLock();
    // Signalled when a drain finds the queue empty.
    public final Condition notEmpty = lock.newCondition();
    public final ArrayDeque<QueueItem> items = new ArrayDeque<>();
    public boolean running;
    public final OutputStream input;

    public WriteQueue(OutputStream input) {
        this.input = input;
    }

    public void write(QueueItem item) throws IOException {
        item.writeTo(input);
        input.flush();
    }
}
