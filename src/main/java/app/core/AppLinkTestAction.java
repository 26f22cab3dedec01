package app.core;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/** Opens the app-link test address, so the system shows which app handles the app's links. */
public final class AppLinkTestAction implements Action {
    public static final String TEST_URL = "https://app.example/app-link/test";

    public final LinkHolder holder;

    public AppLinkTestAction(LinkHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object view) {
        holder.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TEST_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
