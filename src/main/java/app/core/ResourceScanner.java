package app.core;

/** Reads class path resources of a class loader, from the directories and jars it loads from. */
public final class ResourceScanner {
    // The root of an archive's file system.
    public static final FilePath ROOT = new FilePath("/");

    public final ClassLoader loader;
    // The file system the class path's directories and archives lie on.
    public final FileSystemBase owner;

    public ResourceScanner(ClassLoader loader, FileSystemBase owner) {
        this.loader = loader;
        this.owner = owner;
    }
}
