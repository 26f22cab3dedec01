package core;

import android.content.ContentValues;

import app.core.BaseDatabase;
import app.core.CustomIconEntry;

/** The custom icons and labels table. */
public final class SettingDao {
    public final BaseDatabase db;

    public SettingDao(BaseDatabase db) {
        this.db = db;
    }

    public void update(CustomIconEntry entry) {
        ContentValues v = new ContentValues();
        v.put("iconKey", entry.iconKey);
        v.put("iconName", entry.iconName);
        v.put("displayName", entry.displayName);
        v.put("user", entry.user);
        v.put("extra", entry.extra);
        v.put("iconData", entry.iconData);
        v.put("labelData", entry.labelData);
        db.connection.update("CustomIcon", v, "id = ?", new String[]{String.valueOf(entry.id)});
    }
}
