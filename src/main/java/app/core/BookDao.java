package app.core;

import androidx.room.Dao;
import androidx.room.Query;

/** App rows as the icon sync sees them: one activity's stored icon for one user profile. */
@Dao
public abstract class BookDao {
    public final BaseDatabase value;

    public BookDao(BaseDatabase value) {
        this.value = value;
    }

    // App keeps no icon version of its own: version is the app's version code, read only.
    @Query("SELECT user AS userSerial, package_name AS packageName, class_name AS className,"
            + " CAST(id AS TEXT) AS id, version_code AS version, icon AS data FROM App")
    public abstract CachedIcon[] getAll();

    @Query("SELECT id, label AS title, icon AS bytes FROM App")
    public abstract StoredIcon[] loadIcons();

    @Query("SELECT * FROM Shortcut")
    public abstract Shortcut[] getShortcuts();

    // A component and user name one App row (app_entity_pcu_index).
    public void updateIcon(CachedIcon icon) {
        setIcon(icon.packageName, icon.className, icon.userSerial, icon.data);
    }

    @Query("UPDATE App SET icon = :icon WHERE package_name = :packageName AND class_name = :className AND user = :user")
    abstract void setIcon(String packageName, String className, long user, byte[] icon);
}
