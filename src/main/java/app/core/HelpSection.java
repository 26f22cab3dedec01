package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/** The help pages: their context, and the executor on which a page is opened. */
public final class HelpSection {
    public final Context context;
    public final Executor controller;

    public HelpSection(Context context, Executor controller) {
        this.context = context;
        this.controller = controller;
    }
}
