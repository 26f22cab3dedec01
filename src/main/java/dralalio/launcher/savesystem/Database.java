package dralalio.launcher.savesystem;

import app.core.AuthorDao;
import app.core.BaseDatabase;
import app.core.BookDao;
import app.core.DownloadDao;
import core.EntryDao;
import app.core.FontDao;
import core.HistoryDao;
import core.ImageDao;
import app.core.NoteDao;
import app.core.PageDao;
import core.ProgressDao;
import app.core.ReaderDao;
import core.RecordDao;
import app.core.SeriesDao;
import core.SettingDao;
import core.ShelfDao;
import core.StatsDao;
import core.TagDao;
import core.ThemeDao;

/**
 * Abstract, so it is only used through a subclass that must supply every DAO getter below. DAO
 * types come from both app.core and core, so a new getter must import from the intended package.
 */
@androidx.room.Database(entities = {app.core.AppEntity.class, app.core.ShortcutEntity.class, app.core.CustomIconEntity.class,
        app.core.FeedEntity.class}, version = 66, exportSchema = false)
public abstract class Database extends BaseDatabase {

    public abstract BookDao getBookDao();

    public abstract ShelfDao getShelfDao();

    public abstract TagDao getTagDao();

    public abstract NoteDao getNoteDao();

    public abstract ProgressDao getProgressDao();

    public abstract RecordDao getRecordDao();

    public abstract ImageDao getImageDao();

    public abstract AuthorDao getAuthorDao();

    public abstract SeriesDao getSeriesDao();

    public abstract DownloadDao getDownloadDao();

    public abstract SettingDao getSettingDao();

    public abstract HistoryDao getHistoryDao();

    public abstract FontDao getFontDao();

    public abstract EntryDao getEntryDao();

    public abstract ThemeDao getThemeDao();

    public abstract ReaderDao getReaderDao();

    public abstract StatsDao getStatsDao();

    public abstract PageDao getPageDao();
}
