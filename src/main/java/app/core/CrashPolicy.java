package app.core;

/**
 * Stand-in for the crash-report SDK's native crash component: false when a native crash is already
 * recorded for the session, so the Java crash is not recorded again. There is no native part here,
 * so every crash is reported.
 */
public final class CrashPolicy {
    public boolean shouldReport() {
        return true;
    }
}
