package app.core;

import kotlinx.coroutines.Job;

/** The consent state the onboarding waits for: ready once loaded, with the job that loads it. */
public final class ConsentViewModel {
    public boolean isReady;
    public Job job;
}
