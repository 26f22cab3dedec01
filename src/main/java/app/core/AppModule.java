package app.core;

import android.content.Context;

/** What the in-app update component is built from: the application context. */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
