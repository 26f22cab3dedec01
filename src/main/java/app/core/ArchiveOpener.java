/*
 * Reads the entry list of a zip or jar file on disk and keeps, as an ArchiveFileSystem, only the
 * entries the filter accepts. Only entry names are kept, not contents.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ArchiveOpener {
    private ArchiveOpener() {
    }

    // owner: the file system the archive lies on; only the disk's is read here.
    public static ArchiveFileSystem open(FilePath archive, FileSystemBase owner, EntryFilter filter) throws IOException {
        ArrayList<FilePath> kept = new ArrayList<>();
        // try-with-resources closes the ZipFile before returning, and an unreadable archive throws
        // IOException here.
        try (ZipFile zip = new ZipFile(new File(archive.path))) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                // A leading slash makes each name absolute before filtering, e.g. "res/a.png"
                // becomes "/res/a.png".
                FilePath entry = new FilePath("/" + entries.nextElement().getName());
                if (filter.invoke(entry)) {
                    kept.add(entry);
                }
            }
        }
        return new ArchiveFileSystem(archive, kept);
    }
}
