package app.core;

/** The kinds of downloaded animation file kept in the network cache, with their file suffix. */
public enum CacheFileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String suffix;

    CacheFileExtension(String suffix) {
        this.suffix = suffix;
    }
}
