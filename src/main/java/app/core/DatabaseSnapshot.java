/*
 * Reads the stored version, icon theming, folders, overrides, two record sets and the featured
 * pages from the given Database, in that order, all inside the constructor. Every field is final,
 * so a snapshot is filled once and nothing here reads the database again later.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class DatabaseSnapshot {
    public final Database database;
    public final List featuredPages;
    public final List folders;
    public final Shortcut[] iconTheming;
    public final List iconThemingOverrides;
    public final StoredRecord[] primaryRecords;
    public final StoredRecord[] secondaryRecords;
    public final int version;

    public DatabaseSnapshot(Database database) {
        this.database = database;
        Integer storedVersion = (Integer) DatabaseBuilderFactory.perform(database.getBookDao().value, true, false, new BookDaoQuery(20));
        // A missing stored version reads as 0 rather than failing.
        this.version = storedVersion != null ? storedVersion.intValue() : 0;
        BookDao bookDao = database.getBookDao();
        this.iconTheming = (Shortcut[]) DatabaseBuilderFactory.perform(bookDao.value, true, false, new BookDaoQuery(bookDao, 22));
        CustomIconDao settingDao = database.getSettingDao();
        this.folders = (List) DatabaseBuilderFactory.perform(settingDao.db, true, false, new AnalyticsLogger(settingDao, 4));
        this.iconThemingOverrides = database.getWidgetDao().getAll();
        // Both record arrays come from the same query kind 7 and differ only in the first
        // argument: 0 for primary, 1 for secondary.
        this.primaryRecords = (StoredRecord[]) DatabaseBuilderFactory.perform(database.getFontDao().value, true, false, new RecordQuery(0, 7));
        this.secondaryRecords = (StoredRecord[]) DatabaseBuilderFactory.perform(database.getFontDao().value, true, false, new RecordQuery(1, 7));
        this.featuredPages = database.getPageDao().getAll();
    }
}
