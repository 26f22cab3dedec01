package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** A new job for a scope whose context has none. */
public final class FontConsumer {
    private FontConsumer() {
    }

    public static CompletableJob instance() {
        return JobKt.Job((kotlinx.coroutines.Job) null);
    }
}
