package app.core;

/** A job's scheduling: the job, the lock its state was written under, and its kind. */
public final class Scheduling {
    public final Job job;
    public final LockHandle lock;
    public final int kind;

    public Scheduling(Job job, LockHandle lock, int kind) {
        this.job = job;
        this.lock = lock;
        this.kind = kind;
    }
}
