package app.core;

import java.util.concurrent.Executor;

public final class QueueTasks {
    private QueueTasks() {
    }

    // the named task runs on the queue, not on the caller's thread
    public static void execute(Executor queue, String name, ValueProducer task) {
        queue.execute(task::invoke);
    }
}
