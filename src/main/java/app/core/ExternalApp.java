package app.core;

import android.content.Context;

/** Another app the launcher opens, from a screen. */
public final class ExternalApp {
    public final Context host;

    public ExternalApp(Context host) {
        this.host = host;
    }
}
