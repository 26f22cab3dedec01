package app.core;

import android.content.Context;

/** Sends the user to the app's store page to update. */
public final class UpdatePrompter {
    public final Context context;

    public UpdatePrompter(Context context) {
        this.context = context;
    }
}
