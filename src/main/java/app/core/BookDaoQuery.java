package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Reads for a snapshot of the database: 20 its schema version, 22 the Shortcut rows through the BookDao. */
public final class BookDaoQuery implements Function1<SupportSQLiteDatabase, Object> {
    public final BookDao dao;
    public final int kind;

    public BookDaoQuery(int kind) {
        this(null, kind);
    }

    public BookDaoQuery(BookDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase connection) {
        if (kind == 20) {
            return connection.getVersion();
        }
        return dao.getShortcuts();
    }
}
