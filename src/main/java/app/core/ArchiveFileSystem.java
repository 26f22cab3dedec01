package app.core;

import java.util.List;

/** The files of a jar or zip archive, read from its directory. */
public final class ArchiveFileSystem extends FileSystemBase {
    public final FilePath archivePath;
    // The archive's entries that the opener's filter kept.
    public final List<FilePath> entries;

    public ArchiveFileSystem(FilePath archivePath, List<FilePath> entries) {
        this.archivePath = archivePath;
        this.entries = entries;
    }
}
