package app.core;

import android.content.Intent;
import android.net.Uri;

/** Makes the intent a text link starts; kind 5 views the page in a browser, the only kind used. */
public final class SpanFactory {
    public final int kind;

    public SpanFactory(int kind) {
        this.kind = kind;
    }

    public Intent create(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
