package app.core;

import android.content.Context;

/** Where a slash command is typed and run: the context its texts and icons come from. */
public final class CommandContext {
    public final Context payload;

    public CommandContext(Context payload) {
        this.payload = payload;
    }
}
