package app.core;

import android.content.ContentValues;

import androidx.room.Dao;

/** The fonts DAO: it writes Font rows and the FontFile rows they point at; Room makes it. */
@Dao
public abstract class ReaderDao {
    public final BaseDatabase database;

    public final EntityInsertAdapter<FontRecord> dao = new EntityInsertAdapter<FontRecord>("Font") {
        @Override
        protected ContentValues values(FontRecord record) {
            ContentValues v = new ContentValues();
            v.put("id", record.id);
            v.put("file_id", record.name);
            return v;
        }
    };

    public final EntityInsertAdapter<FontFileEntry> files = new EntityInsertAdapter<FontFileEntry>("FontFile") {
        @Override
        protected ContentValues values(FontFileEntry file) {
            ContentValues v = new ContentValues();
            // 0 until the row is written; a new row then takes the next id.
            if (file.id != 0) {
                v.put("id", file.id);
            }
            v.put("size", file.size);
            v.put("name", file.name);
            v.put("variant", file.variant);
            return v;
        }
    };

    public ReaderDao(BaseDatabase database) {
        this.database = database;
    }
}
