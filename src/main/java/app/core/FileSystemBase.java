package app.core;

/** A file system that class path roots are read from: the disk's, or an archive's. */
public class FileSystemBase {
}
