package app.core;

/** A background job of a type, with the delay it was scheduled with. */
public final class Job {
    public final JobType type;
    public int delayMillis;

    public Job(JobType type) {
        this.type = type;
    }
}
