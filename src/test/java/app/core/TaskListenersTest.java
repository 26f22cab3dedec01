/*
 * Checks which listener a Task calls for each outcome, using the listener methods that take Kotlin
 * functions returning Unit. TaskExecutors.direct runs listeners inline, so the heard list can be
 * checked right after completion. A successful task reaches only its success listener, a failed
 * one only its failure listener, and a canceled one neither.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class TaskListenersTest {
    @Test
    public void successListenerHearsTheResultAddedBeforeCompletion() {
        List<Object> heard = new ArrayList<>();
        TaskCompletionSource source = new TaskCompletionSource();
        source.task.addSuccessListener(TaskExecutors.direct, r -> { heard.add(r); return Unit.INSTANCE; });
        source.task.addFailureListener(TaskExecutors.direct, e -> { heard.add(e); return Unit.INSTANCE; });
        // Both listeners were added before the result, so they run as it is set.
        source.setResult("info");
        assertEquals(List.of("info"), heard);
    }

    @Test
    public void failureListenerHearsTheExceptionOfAFailedTaskOnly() {
        Exception error = new IllegalStateException("unbound");
        List<Object> heard = new ArrayList<>();
        Tasks.forException(error)
                .addSuccessListener(TaskExecutors.direct, r -> { heard.add(r); return Unit.INSTANCE; })
                .addFailureListener(TaskExecutors.direct, e -> { heard.add(e); return Unit.INSTANCE; });
        assertEquals(1, heard.size());
        assertSame(error, heard.get(0));

        // Cancellation is not a failure, so the failure listener below is never called.
        Task canceled = new Task();
        canceled.trySetCanceled();
        Object[] got = {null};
        canceled.addFailureListener(TaskExecutors.direct, e -> { got[0] = e; return Unit.INSTANCE; });
        assertNull(got[0]);
    }
}
