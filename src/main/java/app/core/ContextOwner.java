package app.core;

import android.content.Context;

/** The context a dispatched job works in (system services, the update component, WorkManager). */
public final class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}
