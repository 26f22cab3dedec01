package app.core;

import android.net.Uri;

import java.io.IOException;

/** The loader that a filtering playlist source reads the whole playlist from. */
public interface InnerSource {
    Object loadPlaylist(Uri uri, LoadOptions options) throws IOException;
}
