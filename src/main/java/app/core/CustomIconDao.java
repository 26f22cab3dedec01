package app.core;

import android.content.ContentValues;

import androidx.room.Query;

import java.util.List;

/** The custom-icon DAO: its CustomIcon writers and reads; core.SettingDao is the one Room makes. */
public abstract class CustomIconDao {
    public final BaseDatabase db;

    // Inserts and upserts CustomIcon rows; the single and the batch writes go through the same adapter.
    public final EntityInsertAdapter<CustomIconEntry> insertAdapter = new EntityInsertAdapter<CustomIconEntry>("CustomIcon") {
        @Override
        protected ContentValues values(CustomIconEntry entry) {
            ContentValues v = new ContentValues();
            // 0 until the row is written; a new row then takes the next id.
            if (entry.id != 0) {
                v.put("id", entry.id);
            }
            v.put("item_id", entry.user);
            v.put("item_type", entry.status);
            v.put("flags", entry.flags);
            v.put("source_ippn", entry.userKey);
            v.put("icon_package_name", entry.iconKey);
            v.put("icon_resource_name", entry.iconName);
            v.put("launcher_ippn", entry.packageName);
            v.put("timestamp", entry.lastUsedTime);
            return v;
        }
    };

    protected CustomIconDao(BaseDatabase db) {
        this.db = db;
    }

    @Query("SELECT * FROM CustomIcon")
    public abstract List<CustomIconRecord> getAll();
}
