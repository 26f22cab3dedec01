/*
 * Checks RemoteCall in two roles. One is an inner call against an UpdateService; the other is an
 * outer Runnable that runs that call and settles a TaskCompletionSource. When posted to the
 * connection's handler, the task completes only after the looper runs. A call that throws fails
 * the task instead of the thread.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallTest {
    @Test
    public void postedCallCompletesTheTaskWithTheStoresAnswer() {
        UpdateConnection connection = new UpdateConnection(new Handler(Looper.getMainLooper()));
        UpdateService service = new UpdateService(connection);
        TaskCompletionSource source = new TaskCompletionSource();
        RemoteCall call = new RemoteCall(service, source, "dralalio.launcher", source);
        // The outer RemoteCall wraps the inner one. Posting it means nothing runs until the main
        // looper is idled, so the task is still incomplete on the next line.
        connection.handler().post(new RemoteCall(connection, source, source, call));
        assertFalse(source.task.isComplete());

        ShadowLooper.idleMainLooper();
        assertTrue(source.task.isSuccessful());
        // The answer delivered through the task here is FALSE.
        assertEquals(Boolean.FALSE, source.task.getResult());
    }

    @Test
    public void failingCallFailsTheTaskInsteadOfTheHandlerThread() {
        // a service that was never bound has no connection to ask
        TaskCompletionSource source = new TaskCompletionSource();
        RemoteCall call = new RemoteCall(new UpdateService(null), source, "dralalio.launcher", source);
        // Run directly with no connection, the call throws a NullPointerException, which is set on
        // the task as its exception.
        new RemoteCall((UpdateConnection) null, source, source, call).run();
        assertTrue(source.task.getException() instanceof NullPointerException);
    }
}
