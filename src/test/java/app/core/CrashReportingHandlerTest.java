/*
 * Tests the uncaught-exception handler. It records a crash through a CrashController whose work
 * runs on a single-thread executor, then passes the same throwable to the previous handler. It
 * still passes the crash on when the listener cannot record it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingHandlerTest {
    @Test
    public void crashIsRecordedBeforeThePreviousHandlerGetsIt() {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // lazyOf wraps a worker that is already built, so the controller's lazy needs no
        // initializer.
        CrashController controller = new CrashController(LazyKt.lazyOf(new BackgroundWorker(worker)));
        List<Throwable> passedOn = new ArrayList<>();
        CrashReportingHandler handler = new CrashReportingHandler(new NetworkCacheAdapter(0, controller),
                new CrashSession(), (thread, error) -> passedOn.add(error), new CrashPolicy());
        RuntimeException crash = new RuntimeException("boom");

        handler.uncaughtException(Thread.currentThread(), crash);

        // the handler waited for the worker, so the crash is recorded when it returns
        assertEquals(List.of(crash), controller.fatalCrashes);
        assertEquals(List.of(crash), passedOn);
        // isHandlingException is back to false once uncaughtException returns.
        assertFalse(handler.isHandlingException.get());
        worker.shutdown();
    }

    @Test
    public void failingListenerStillHandsTheCrashOn() {
        List<Throwable> passedOn = new ArrayList<>();
        // A String where the other test passes a controller makes the listener fail, yet the crash
        // still reaches the previous handler.
        CrashReportingHandler handler = new CrashReportingHandler(new NetworkCacheAdapter(0, "no controller"),
                new CrashSession(), (thread, error) -> passedOn.add(error), new CrashPolicy());
        RuntimeException crash = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), passedOn);
    }
}
