/*
 * Declares the Room database that lists the persisted entity classes and the schema version. Each
 * abstract getter is implemented by the subclass Room generates, and returns an accessor bound to
 * this database. Callers get an instance from Room's builder and reach stored data only through
 * these getters.
 */
package dralalio.launcher.savesystem;

import app.core.ActivityEntityType;
import app.core.AppUseIdEntityType;
import app.core.AppUseSessionEntityType;
import app.core.AuthorDao;
import app.core.BaseDatabase;
import app.core.BookDao;
import app.core.ChapterDao;
import app.core.ContextualProfileEntityType;
import app.core.CoverDao;
import app.core.DownloadDao;
import core.EntryDao;
import app.core.FontDao;
import core.HistoryDao;
import core.ImageDao;
import app.core.NoteDao;
import app.core.NotificationDao;
import app.core.QuoteDao;
import app.core.RemoteFontEntityType;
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
import app.core.WidgetDao;

/**
 * Room makes a table for each listed entity and checks this version against the one stored on the
 * device when it opens the database. Changing an entity's fields therefore needs a higher version
 * plus a migration or fallback, or opening fails. exportSchema = false keeps Room from writing
 * schema JSON during the build, so no schema history exists for migration tests.
 */
@androidx.room.Database(entities = {app.core.AppEntity.class, app.core.ShortcutEntity.class, app.core.CustomIconRecord.class,
        app.core.FeedEntity.class, app.core.WidgetEntity.class, app.core.OcEntity.class, app.core.PurchaseEntity.class,
        app.core.ContextualProfileEntity.class, app.core.NotificationEntity.class, app.core.NotificationChannelEntity.class,
        app.core.ActivityEntity.class, app.core.SimilarAppEntity.class, app.core.SurveyResponseEntity.class,
        app.core.AppUseSessionEntity.class, app.core.AppUseIdEntity.class, app.core.RemoteFontRecord.class,
        app.core.WallpaperEntity.class, app.core.WallpaperIdMappingEntity.class, app.core.ThemeEntity.class,
        app.core.ThemeLogRecordEntity.class, app.core.FontRecord.class, app.core.FontFileEntry.class,
        app.core.PreviewAction.class, app.core.FollowerEntity.class}, version = 66, exportSchema = false)
public abstract class Database extends BaseDatabase {

    // Room generates the body of every abstract getter here, and the build fails if a returned
    // type is not one Room can implement.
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

    public abstract QuoteDao getQuoteDao();

    public abstract CoverDao getCoverDao();

    public abstract NotificationDao getNotificationDao();

    public abstract ChapterDao getChapterDao();

    // These getters are handled like the DAO getters above: Room uses the return type, not the
    // method name, to decide what to generate.
    public abstract ContextualProfileEntityType getContextualProfileDao();

    public abstract ActivityEntityType getActivityDao();

    public abstract AppUseSessionEntityType getAppUseSessionDao();

    public abstract AppUseIdEntityType getAppUseIdDao();

    public abstract RemoteFontEntityType getRemoteFontDao();

    public abstract WidgetDao getWidgetDao();
}
