/*
 * Checks that ExecutorShutdownObserver passes EmojiCompat's loader callbacks to a delegate and
 * then shuts down the executor it was given. The executor is shut down whether the delegate
 * returns or throws.
 */
package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ExecutorShutdownObserverTest {
    /**
     * Zero core threads, at most one, 15 s keep-alive; isShutdown tells whether the observer shut
     * it down.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private Throwable received;

    /**
     * The delegate records the error from onFailed and throws from onLoaded, giving one normal
     * path and one failing path.
     */
    private final EmojiCompat.MetadataRepoLoaderCallback delegate = new EmojiCompat.MetadataRepoLoaderCallback() {
        @Override
        public void onLoaded(MetadataRepo repo) {
            throw new IllegalStateException("delegate failed");
        }

        @Override
        public void onFailed(Throwable error) {
            received = error;
        }
    };

    @Test
    public void forwardsTheFailureThenShutsTheExecutorDown() {
        Throwable error = new RuntimeException("no font");
        new ExecutorShutdownObserver(delegate, executor).onFailed(error);
        assertSame(error, received);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void shutsDownEvenWhenTheDelegateThrows() {
        try {
            // The delegate's exception must reach the caller, and the executor must still be shut
            // down by then.
            new ExecutorShutdownObserver(delegate, executor).onLoaded(null);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(executor.isShutdown());
        }
    }
}
