/*
 * Opens a terms page when its text span is clicked: the link index picks a URL through LinkOpener,
 * and the factory builds what IntentLauncher.open starts.
 */
package app.core;

import android.content.Context;
import android.view.View;

import kotlin.Unit;

/** Opens one of the terms pages (see LinkOpener) when its span is clicked. */
public final class LinkClickAction implements Action {
    public final Context context;
    public final LinkOpener opener;
    public final SpanFactory factory;
    public final int link;

    public LinkClickAction(Context context, LinkOpener opener, SpanFactory factory, int link) {
        this.context = context;
        this.opener = opener;
        this.factory = factory;
        this.link = link;
    }

    @Override
    public Object invoke(Object view) {
        // The click passes its view as an Object, so anything other than a View fails this cast.
        IntentLauncher.open(factory.create(opener.url(link)), context, (View) view);
        return Unit.INSTANCE;
    }
}
