/*
 * Checks ErrorHandler's two reporting paths by counting log lines under its tag. handleError logs
 * at once on the main thread, but from another thread it queues the report on the main looper.
 * notify logs directly from any thread.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {
    /**
     * Reports are observed only as Robolectric-captured log entries under the "ErrorHandler" tag.
     */
    private static int reported() {
        return ShadowLog.getLogsForTag("ErrorHandler").size();
    }

    @Test
    public void errorsAreReportedOnTheMainThreadAtOnceOrQueuedThere() throws InterruptedException {
        // The handler is taken from Koin, as the app wires it.
        ErrorHandler handler = KoinJavaComponent.get(ErrorHandler.class);
        ErrorHandler.handleError(handler, new IllegalStateException("on main"));
        assertEquals(1, reported());

        Thread background = new Thread(() -> ErrorHandler.handleError(handler, new IllegalStateException("off main")));
        background.start();
        background.join();
        // The background report is still not logged after the thread ends, because it waits on the
        // main looper; idling the looper then logs it.
        assertEquals(1, reported());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reported());
        // The logged message is the exception's toString, class name followed by its message.
        assertEquals("java.lang.IllegalStateException: off main", ShadowLog.getLogsForTag("ErrorHandler").get(1).msg);
    }

    @Test
    public void notifyReportsDirectlyFromAnyThread() throws InterruptedException {
        ErrorHandler handler = KoinJavaComponent.get(ErrorHandler.class);
        Thread background = new Thread(() -> ErrorHandler.notify(handler, new RuntimeException()));
        background.start();
        background.join();
        // No looper idling here: notify must log on the calling background thread itself.
        assertEquals(1, reported());
    }
}
