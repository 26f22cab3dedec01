/*
 * Checks that AsyncLoader starts its load task once, keeps it and hands back the value it
 * produced. It also checks that a failed task surfaces through awaitResult as an
 * ExecutionException carrying the original cause.
 */
package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class AsyncLoaderTest {
    @Test
    public void loadsInBackgroundOnceAndKeepsTheResult() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        LoadedValue stored = new LoadedValue();
        // The factory's task produces the stored value. The loader runs that task on the given
        // executor.
        AsyncLoader loader = new AsyncLoader(executor, new TaskFactory(stored));
        assertSame(stored, loader.getLoadedValue());
        // After the first read the loader field holds the task, and the next read reuses it
        // instead of creating a second one.
        Task first = loader.loader;
        assertSame(stored, loader.getLoadedValue());
        assertSame(first, loader.getOrCreateLoader());
        executor.shutdown();
    }

    @Test
    public void failedLoadIsRethrownWrappedAndRestartedOnTheNextCall() {
        LoadedValue stored = new LoadedValue();
        // Runnable::run executes each task inline on the calling thread, so no executor needs
        // shutting down.
        AsyncLoader loader = new AsyncLoader(Runnable::run, new TaskFactory(stored));
        IOException failure = new IOException("unreadable");
        // A task that has already failed is put in place of the loader to stand for a failed load.
        loader.loader = Tasks.forException(failure);

        ExecutionException wrapped = assertThrows(ExecutionException.class, () -> AsyncLoader.awaitResult(loader.loader));
        assertSame(failure, wrapped.getCause());
        // A later read still produces the stored value despite the failed task in the field.
        assertSame(stored, loader.getLoadedValue());
    }
}
