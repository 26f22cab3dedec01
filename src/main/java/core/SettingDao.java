package core;

import androidx.room.Dao;
import androidx.room.Query;

import app.core.BaseDatabase;
import app.core.CustomIconDao;
import app.core.CustomIconEntry;

/** The custom-icon DAO that Room makes, and Shortcut rows as the icon sync sees them: labels and icons the launcher shows for each shortcut. */
@Dao
public abstract class SettingDao extends CustomIconDao {
    public SettingDao(BaseDatabase db) {
        super(db);
    }

    public void update(CustomIconEntry entry) {
        setLabelsAndIcon(entry.id, entry.iconName, entry.iconKey, entry.displayName, entry.iconData);
    }

    @Query("UPDATE Shortcut SET label = :label, original_label = :originalLabel,"
            + " long_label = :longLabel, icon = :icon WHERE id = :id")
    abstract void setLabelsAndIcon(long id, String label, String originalLabel, String longLabel, byte[] icon);
}
