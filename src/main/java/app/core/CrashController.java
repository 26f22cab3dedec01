package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * Stand-in for the crash-report SDK's controller: fatal crashes are kept in memory, nothing is
 * written or sent.
 */
public final class CrashController {
    public final Lazy<BackgroundWorker> workerHolder;
    public final List<Throwable> fatalCrashes = new ArrayList<>();

    public CrashController(Lazy<BackgroundWorker> workerHolder) {
        this.workerHolder = workerHolder;
    }
}
