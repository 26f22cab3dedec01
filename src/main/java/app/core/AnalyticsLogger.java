package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** A read through the custom-icon DAO for a snapshot of the database (4, the only one): every CustomIcon row. */
public final class AnalyticsLogger implements Function1<SupportSQLiteDatabase, Object> {
    public final CustomIconDao dao;

    public AnalyticsLogger(CustomIconDao dao, int kind) {
        this.dao = dao;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase connection) {
        return dao.getAll();
    }
}
