package app.core;

/** Where the advanced settings screen's backup and restore work goes. */
public interface BackupRepository {
}
