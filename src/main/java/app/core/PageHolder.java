package app.core;

import android.content.Context;

/** The notice that this Android version gets no more updates: where its options are explained, and whether it was dismissed. */
public final class PageHolder {
    public final Context context;
    public final String optionsUrl;
    public boolean dismissed;

    public PageHolder(Context context, String optionsUrl) {
        this.context = context;
        this.optionsUrl = optionsUrl;
    }
}
