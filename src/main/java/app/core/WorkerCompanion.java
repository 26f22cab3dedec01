package app.core;

/** The (empty) companion object of GdprConsentSyncWorker. */
public final class WorkerCompanion {
}
