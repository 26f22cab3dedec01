package app.core;

import android.content.Context;

/** Where secret commands are typed and confirmed. */
public final class CommandContext {
    public final Context payload;

    public CommandContext(Context payload) {
        this.payload = payload;
    }
}
