package app.core;

import android.content.Intent;

/** A session handed on by broadcast. */
public final class PendingBroadcast {
    public final Intent intent;

    public PendingBroadcast(Intent intent) {
        this.intent = intent;
    }
}
