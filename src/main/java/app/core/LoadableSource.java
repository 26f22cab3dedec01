package app.core;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

/** A media source's manifest loader and the fatal manifest error it kept, if any. */
public final class LoadableSource {
    public final Loader loader;
    public IOException fatalError;

    public LoadableSource(Loader loader) {
        this.loader = loader;
    }
}
