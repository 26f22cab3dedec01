/*
 * Tests SynchronizedLazy both as a lazily computed value and as a holder of a class-named logger,
 * and checks that SingletonProvider hands out one instance. The first test races a second thread
 * against the caller for the first getValue and counts how often the initializer ran. The second
 * test checks that a null result is cached rather than computed again.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import kotlin.jvm.functions.Function0;

public class LazyValuesTest {
    @Test
    public void valueIsCreatedOnceOnFirstUse() throws InterruptedException {
        AtomicInteger made = new AtomicInteger();
        // The counter shows how many times the initializer ran; a final count of 2 would mean both
        // threads computed the value.
        SynchronizedLazy lazy = new SynchronizedLazy((Function0) () -> "value " + made.incrementAndGet());
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, made.get());
        // This thread and the main one both call getValue while the value may still be absent, so
        // computing it without the lock could run the initializer twice.
        Thread other = new Thread(lazy::getValue);
        other.start();
        lazy.getValue();
        other.join();
        assertEquals("value 1", lazy.getValue());
        assertEquals(1, made.get());

        assertSame(SingletonProvider.INSTANCE.get(), SingletonProvider.INSTANCE.get());
    }

    @Test
    public void aNullValueIsKeptAndTheLoggerIsNamedAfterItsClass() {
        AtomicInteger made = new AtomicInteger();
        SynchronizedLazy lazy = new SynchronizedLazy((Function0) () -> {
            made.incrementAndGet();
            return null;
        });
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertEquals(1, made.get());

        // This constructor takes a class instead of an initializer; the logger must carry that
        // class's name and be the same object on each call.
        SynchronizedLazy logger = new SynchronizedLazy(LazyValuesTest.class);
        assertEquals(LazyValuesTest.class.getName(), logger.getLogger().getName());
        assertSame(logger.getLogger(), logger.getLogger());
    }
}
