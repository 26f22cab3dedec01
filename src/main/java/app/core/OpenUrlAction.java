package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;

/** Opens a web address from the clicked row. */
public final class OpenUrlAction implements Action {
    public final String url;
    // Kotlin's default-argument mask of the caller; the other options stay at their defaults.
    public final int defaults;

    public OpenUrlAction(String url, int defaults) {
        this.url = url;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object clicked) {
        View view = (View) clicked;
        IntentLauncher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), view.getContext(), view);
        return Unit.INSTANCE;
    }
}
