/*
 * Checks TaskCompletionSource and its task. Setting a result, setting an exception or cancelling
 * through a token completes the task once and notifies its listeners. Later attempts leave the
 * first outcome in place. Listeners run on a direct executor, so their effects can be asserted
 * right after the completing call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import org.junit.Test;

public class TaskCompletionSourceTest {
    /**
     * Runs each listener on the calling thread at once.
     */
    private static final Executor DIRECT = Runnable::run;

    /**
     * Records every task the listener hears and returns Unit, as the Kotlin function type
     * requires.
     */
    private static List<Task> listen(TaskCompletionSource source) {
        List<Task> heard = new ArrayList<>();
        source.task.addOnCompleteListener(DIRECT, task -> {
            heard.add((Task) task);
            return Unit.INSTANCE;
        });
        return heard;
    }

    @Test
    public void resultFailureAndCancellationReachTheListeners() {
        TaskCompletionSource succeeding = new TaskCompletionSource();
        List<Task> success = listen(succeeding);
        succeeding.setResult("review");
        assertEquals(1, success.size());
        assertTrue(success.get(0).isSuccessful());
        assertEquals("review", success.get(0).getResult());

        TaskCompletionSource failing = new TaskCompletionSource();
        List<Task> failure = listen(failing);
        IllegalStateException error = new IllegalStateException("no update");
        failing.trySetException(error);
        assertFalse(failure.get(0).isSuccessful());
        assertSame(error, failure.get(0).getException());

        CancellationToken token = new CancellationToken();
        // The token is tied in at construction, so cancelling it cancels the task.
        TaskCompletionSource canceled = new TaskCompletionSource(token);
        List<Task> cancellation = listen(canceled);
        token.cancel();
        assertTrue(cancellation.get(0).isCanceled());
        assertFalse(cancellation.get(0).isSuccessful());
        // a listener added after completion is told at once
        assertEquals(1, listen(canceled).size());
    }

    @Test
    public void onlyTheFirstCompletionCountsAndListenersHearOnce() {
        TaskCompletionSource source = new TaskCompletionSource();
        List<Task> heard = listen(source);
        source.setResult(1);
        // After the first result, the try forms change nothing and do not throw, while
        // setException throws IllegalStateException.
        source.trySetResult(2);
        source.trySetException(new RuntimeException());
        assertEquals(1, source.task.getResult());
        assertEquals(1, heard.size());
        assertThrows(IllegalStateException.class, () -> source.setException(new RuntimeException()));
        // Even on a completed source, a null exception is refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> source.trySetException(null));
    }
}
