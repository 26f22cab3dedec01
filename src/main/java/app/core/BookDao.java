package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** The icon cache table. */
public final class BookDao {
    public final BaseDatabase db;

    public BookDao(BaseDatabase db) {
        this.db = db;
    }

    public CachedIcon[] getAll() {
        List<CachedIcon> icons = new ArrayList<>();
        try (Cursor c = db.connection.rawQuery(
                "SELECT userSerial, packageName, className, id, version, data FROM CachedIcon", null)) {
            while (c.moveToNext()) {
                icons.add(new CachedIcon(c.getLong(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getInt(4), c.getBlob(5)));
            }
        }
        return icons.toArray(new CachedIcon[0]);
    }

    public void upsert(CachedIcon icon) {
        ContentValues v = new ContentValues();
        v.put("userSerial", icon.userSerial);
        v.put("packageName", icon.packageName);
        v.put("className", icon.className);
        v.put("id", icon.id);
        v.put("version", icon.version);
        v.put("data", icon.data);
        db.connection.insertWithOnConflict("CachedIcon", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
