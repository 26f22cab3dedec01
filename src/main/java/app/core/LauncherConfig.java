/*
 * Mutable configuration bundle holding the application context, a result callback and fresh
 * session data. Defaults are a 15000 ms timeout and DEFAULT mode, with both flags false and no
 * listener.
 */
package app.core;

import android.content.Context;

public final class LauncherConfig {
    public final Context appContext;
    public final SessionData session;
    public final ResultCallback callback;
    public boolean dismissed;
    public long timeoutMillis = 15000;
    public Listener listener;
    public Mode mode = Mode.DEFAULT;
    public boolean enabled;

    public LauncherConfig(Context context, ResultCallback callback) {
        appContext = context.getApplicationContext();
        this.callback = callback;
        session = new SessionData();
    }
}
