package app.core;

import android.content.Context;

/** How an SQLite open helper is made: name (null for in memory), callback and flags. */
public final class HelperConfig {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    // keep the file in the no-backup directory
    public final boolean useFile;
    public final boolean legacy;
    public final boolean walEnabled;

    public HelperConfig(Context context, String name, OpenHelperCallback callback, boolean useFile, boolean legacy, boolean walEnabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useFile = useFile;
        this.legacy = legacy;
        this.walEnabled = walEnabled;
    }
}
