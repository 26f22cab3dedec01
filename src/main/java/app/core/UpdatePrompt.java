package app.core;

import android.content.Context;

/** The prompt to update an outdated launcher; it sends the user to the app's store page. */
public final class UpdatePrompt {
    public final Context context;

    public UpdatePrompt(Context context) {
        this.context = context;
    }
}
