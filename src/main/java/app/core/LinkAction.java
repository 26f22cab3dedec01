package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** A link that an item opens in the browser or the app that handles it. */
public final class LinkAction implements Action {
    public final Context context;
    public final String url;

    public LinkAction(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void open() {
        // started from an item, not an activity, so it needs a task of its own
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // As a click action (a text link's span), it opens the link.
    @Override
    public Object invoke(Object view) {
        open();
        return kotlin.Unit.INSTANCE;
    }
}
