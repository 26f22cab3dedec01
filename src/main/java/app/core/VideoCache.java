package app.core;

import androidx.media3.datasource.DataSource;

/** Where the app's videos are read from. */
public final class VideoCache {
    public final DataSource.Factory dataSourceFactory;

    public VideoCache(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
