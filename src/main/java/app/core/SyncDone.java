package app.core;

/** Set once the custom-icon rows were read and rewritten without a database error. */
public final class SyncDone {
    public boolean done;
}
