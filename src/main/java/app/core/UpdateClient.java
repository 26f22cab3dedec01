package app.core;

import android.content.Context;

/** Asks the update service about updates of this app (its package name comes from context). */
public final class UpdateClient {
    public final Context context;
    public final UpdateService service;

    public UpdateClient(Context context, UpdateService service) {
        this.context = context;
        this.service = service;
    }
}
