package app.core;

/** Stand-in for the crash-report SDK's settings of the running session (nothing is uploaded here). */
public final class CrashSession {
}
