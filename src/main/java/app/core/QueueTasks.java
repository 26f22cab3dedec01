package app.core;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

public final class QueueTasks {
    private QueueTasks() {
    }

    // the named task runs on the queue, not on the caller's thread
    public static void execute(Executor queue, String name, Function0<Object> task) {
        queue.execute(task::invoke);
    }
}
