/*
 * Reports an uncaught exception to the listener along with the session, then passes the same
 * thread and throwable on to the previous default handler. The listener is called only when the
 * thread and the throwable are both non-null and the policy allows reporting. The previous handler
 * runs on every path. If there is no previous handler, the process exits with status 1.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final NetworkCacheAdapter listener;
    public final CrashSession session;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final AtomicBoolean isHandlingException;
    public final CrashPolicy policy;

    public CrashReportingHandler(NetworkCacheAdapter listener, CrashSession session, Thread.UncaughtExceptionHandler defaultHandler, CrashPolicy policy) {
        this.listener = listener;
        this.session = session;
        this.defaultHandler = defaultHandler;
        this.isHandlingException = new AtomicBoolean(false);
        this.policy = policy;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Set before any work and cleared only in the finally block, so it reads true for the
        // whole time this handler is running. If System.exit ends the process, the reset never
        // runs.
        this.isHandlingException.set(true);
        try {
            if (thread == null) {
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            } else if (throwable == null) {
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            } else if (!this.policy.shouldReport()) {
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            } else {
                this.listener.onUncaughtException(this.session, thread, throwable);
            }
        } catch (Exception e) {
            // ignored; the default handler still runs below
        } finally {
            // Runs whether reporting went ahead, was skipped or threw. This way the chained
            // handler still gets the crash and can end the app as it normally would.
            if (this.defaultHandler != null) {
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                this.defaultHandler.uncaughtException(thread, throwable);
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                System.exit(1);
            }
            this.isHandlingException.set(false);
        }
    }
}
