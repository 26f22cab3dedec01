package app.core;

import android.content.Context;

/** The debug screen's context, from which the app-link test opens its link. */
public final class LinkHolder {
    public final Context context;

    public LinkHolder(Context context) {
        this.context = context;
    }
}
