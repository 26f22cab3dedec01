package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The address of a terms document: the resource is a template taking the version code. */
final class TermsLinks {
    private TermsLinks() {
    }

    static Intent intent(Context context, int linkRes, Version version) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(linkRes, version.code)));
    }
}
