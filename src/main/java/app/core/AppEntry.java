package app.core;

import android.content.Intent;

/** An app the user can open, by its launch intent. */
public final class AppEntry {
    public final Intent intent;

    public AppEntry(Intent intent) {
        this.intent = intent;
    }
}
