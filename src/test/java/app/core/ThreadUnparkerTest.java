/*
 * Checks that ThreadUnparker, when resumed from another thread, unparks the thread it was given.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ThreadUnparkerTest {
    @Test
    public void completingFromAnotherThreadWakesTheBlockedThread() {
        ThreadUnparker coroutine = new ThreadUnparker(EmptyCoroutineContext.INSTANCE, Thread.currentThread(), null);
        long start = System.nanoTime();
        new Thread(() -> coroutine.resumeWith("done")).start();
        // The loop covers a park that returns spuriously; a resume before the park leaves a
        // permit, so that park returns at once.
        while (!coroutine.isCompleted() && System.nanoTime() - start < TimeUnit.SECONDS.toNanos(30)) {
            LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(30));
        }
        assertTrue(coroutine.isCompleted());
        // A 30-second park ending within 10 seconds shows that the resume woke it.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(10));
    }
}
