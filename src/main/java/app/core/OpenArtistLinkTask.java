/*
 * An Action that opens the artist's see-more link with an ACTION_VIEW intent, started from the
 * context of the AlertDialogBuilder it is given. Only kind 0 is handled. Any other kind throws the
 * exception that Preconditions.create builds.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.themes.ArtistInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 0: the artist credits' "see more" button opens the artist's link. */
public final class OpenArtistLinkTask implements Action {
    public final ArtistInformation info;
    public final int kind;

    public OpenArtistLinkTask(ArtistInformation info, Continuation completion, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        if (kind != 0) {
            throw Preconditions.create(kind);
        }
        ((AlertDialogBuilder) builder).context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.seeMoreLink)));
        return Unit.INSTANCE;
    }
}
