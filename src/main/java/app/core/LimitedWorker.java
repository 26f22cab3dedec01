package app.core;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * A LimitedDispatcher worker, run on the wrapped dispatcher: it runs tasks from the queue until
 * findNextTask gives back its slot.
 */
public final class LimitedWorker implements Runnable {
    private final LimitedDispatcher owner;
    private Runnable currentTask;

    public LimitedWorker(LimitedDispatcher owner, Runnable firstTask) {
        this.owner = owner;
        this.currentTask = firstTask;
    }

    @Override
    public void run() {
        int fairnessCounter = 0;
        while (true) {
            try {
                currentTask.run();
            } catch (Throwable e) {
                // A failing task must not end the worker: its slot would never be given back.
                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }
            currentTask = owner.findNextTask();
            if (currentTask == null) {
                return;
            }
            // After 16 tasks in a row the thread goes back to the wrapped dispatcher's other work.
            if (++fairnessCounter >= 16 && owner.dispatcher.isDispatchNeeded(owner)) {
                owner.dispatcher.dispatch(owner, this);
                return;
            }
        }
    }
}
