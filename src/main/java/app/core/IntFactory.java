/*
 * Picks one data-access object out of the launcher database for a Koin definition: invoke fetches
 * the Database from the scope it is given, then switches on the kind fixed at construction to
 * return that DAO.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

/** Koin's definition of one DAO: the getter of the launcher database that the number picks. */
public final class IntFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public IntFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // The database is looked up again on every call, with no qualifier or parameters, so the
        // scope must already hold a Database definition.
        Database db = (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
        // Any kind without a case, such as 5 or 29, falls to the default and returns the chapter
        // DAO, so a new DAO needs its own case.
        switch (kind) {
            case 0: return db.getBookDao();
            case 14: return db.getDownloadDao();
            case 15: return db.getFontDao();
            case 16: return db.getReaderDao();
            case 17: return db.getSeriesDao();
            case 18: return db.getPageDao();
            case 19: return db.getSettingDao();
            case 20: return db.getContextualProfileDao();
            case 21: return db.getCoverDao();
            case 22: return db.getQuoteDao();
            case 23: return db.getActivityDao();
            case 24: return db.getAuthorDao();
            case 25: return db.getNotificationDao();
            case 26: return db.getAppUseSessionDao();
            case 27: return db.getAppUseIdDao();
            case 28: return db.getRemoteFontDao();
            default: return db.getChapterDao();
        }
    }
}
