package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/** The help pages: their context, and the executor on which a page is opened. */
public final class HelpSection {
    public final Context context;
    public final Executor executor;

    public HelpSection(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
