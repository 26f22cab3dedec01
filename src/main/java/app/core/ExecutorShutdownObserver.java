/*
 * Wraps an emoji metadata loader callback so that the thread pool used for loading is shut down
 * once loading ends. Each outcome, loaded or failed, goes to the delegate first. The finally block
 * shuts the pool down even when the delegate throws.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownObserver extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownObserver(EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onLoaded(MetadataRepo item) {
        ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onLoaded(item);
        } finally {
            // shutdown lets tasks already queued run to completion, but the pool accepts no new
            // ones after this.
            executor.shutdown();
        }

    }

    @Override
    public final void onFailed(Throwable error) {
        ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onFailed(error);
        } finally {
            executor.shutdown();
        }

    }
}
