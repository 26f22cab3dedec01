package core;

import androidx.room.Dao;
import androidx.room.Query;

import app.core.BaseDatabase;
import app.core.CustomIconEntry;

/** Shortcut rows as the icon sync sees them: labels and icons the launcher shows for each shortcut. */
@Dao
public abstract class SettingDao {
    public final BaseDatabase db;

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
