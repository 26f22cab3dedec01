package app;

import java.util.List;

/** The widgets of a backup, in the order restore goes through them. */
public final class RestoreCursor {
    public final List<BackupRecord> records;

    public RestoreCursor(List<BackupRecord> records) {
        this.records = records;
    }
}
