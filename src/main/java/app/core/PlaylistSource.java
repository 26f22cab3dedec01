package app.core;

import android.net.Uri;

import java.io.IOException;

/** Loads the playlist of a video from its address. */
public interface PlaylistSource {
    Object loadPlaylist(Uri uri, LoadOptions options) throws IOException;
}
