package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a web address: kept as a string resource, from the clicked settings row, or given. */
final class Links {
    private Links() {
    }

    static void open(Context context, View view, int linkRes) {
        IntentLauncher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(linkRes))), context, view);
    }

    static void openUrl(Context context, String url) {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(page);
    }
}
