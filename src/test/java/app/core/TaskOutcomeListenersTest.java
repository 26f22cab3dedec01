/*
 * Checks addOnSuccessListener, addOnFailureListener and addOnCanceledListener on Task, all
 * registered through listen on an inline executor. The shared heard list records a success as
 * "success " plus the result, a failure as the exception itself and a cancellation as "canceled",
 * so one list shows which listener fired and in what order.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskOutcomeListenersTest {
    /**
     * Runs each listener on the calling thread, so completion returns only after its listeners
     * ran.
     */
    private final Executor direct = Runnable::run;
    private final List<Object> heard = new ArrayList<>();

    private void listen(Task task) {
        task.addOnSuccessListener(direct, result -> heard.add("success " + result));
        task.addOnFailureListener(direct, error -> heard.add(error));
        task.addOnCanceledListener(direct, () -> heard.add("canceled"));
    }

    @Test
    public void eachOutcomeReachesOnlyItsOwnListener() {
        Task succeeded = new Task();
        listen(succeeded);
        succeeded.setResult("value");
        assertEquals(List.of("success value"), heard);

        // Clearing keeps the first task's entry out of the second check.
        heard.clear();
        Task canceled = new Task();
        canceled.trySetCanceled();
        listen(canceled); // added after completion: still heard once
        assertEquals(List.of("canceled"), heard);
    }

    @Test
    public void failureListenerGetsTheException() {
        Task failed = new Task();
        listen(failed);
        IllegalStateException error = new IllegalStateException("load failed");
        failed.setException(error);
        assertEquals(1, heard.size());
        // The exception object itself arrives, not a wrapper or its message.
        assertSame(error, heard.get(0));
    }
}
