package app.core;

/** Paths that file-system walks start from. */
public final class PathEntries {
    // the root
    public static final PathEntry DEFAULT = new FilePath(FilePath.SEPARATOR);

    private PathEntries() {}
}
