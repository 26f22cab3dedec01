package app.core;

import android.content.Intent;

/** A session handed on by broadcast. */
public final class Session2 {
    public final Intent intent;

    public Session2(Intent intent) {
        this.intent = intent;
    }
}
