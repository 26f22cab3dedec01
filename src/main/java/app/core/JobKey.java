package app.core;

import kotlinx.coroutines.Job;

/** The key of a coroutine context's job. */
public final class JobKey {
    public static final Job.Key KEY = Job.Key;

    private JobKey() {
    }
}
