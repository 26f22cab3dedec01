package core;

import android.content.ContentValues;

import androidx.room.Dao;
import androidx.room.Query;

import app.core.BaseDatabase;
import app.core.CustomIconEntry;
import app.core.EntityInsertAdapter;

/** Shortcut rows as the icon sync sees them: labels and icons the launcher shows for each shortcut. */
@Dao
public abstract class SettingDao {
    public final BaseDatabase db;

    // Inserts and upserts CustomIcon rows; the single and the batch writes go through the same adapter.
    public final EntityInsertAdapter<CustomIconEntry> context = new EntityInsertAdapter<CustomIconEntry>("CustomIcon") {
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
    public final EntityInsertAdapter<CustomIconEntry> upsertAdapter = context;
    public final EntityInsertAdapter<CustomIconEntry> batchQueries = context;

    public SettingDao(BaseDatabase db) {
        this.db = db;
    }

    public void update(CustomIconEntry entry) {
        setLabelsAndIcon(entry.id, entry.iconName, entry.iconKey, entry.displayName, entry.iconData);
    }

    @Query("UPDATE Shortcut SET label = :label, original_label = :originalLabel,"
            + " long_label = :longLabel, icon = :icon WHERE id = :id")
    abstract void setLabelsAndIcon(long id, String label, String originalLabel, String longLabel, byte[] icon);
}
