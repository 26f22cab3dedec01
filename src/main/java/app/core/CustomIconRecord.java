package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of CustomIcon: the icon a user picked for an App (item_type 0) or Shortcut (2) row. */
@Entity(tableName = "CustomIcon",
        indices = @Index(value = {"item_type", "item_id", "launcher_ippn"},
                name = "index_custom_icon_info_id_launcher_ippn", unique = true))
public class CustomIconRecord {
    @PrimaryKey
    public long id;
    @ColumnInfo(name = "item_id")
    public long itemId;
    @ColumnInfo(name = "item_type")
    public int itemType;
    public int flags;
    // Icon pack package names: the one the icon came from, and the one the launcher used then.
    @NonNull @ColumnInfo(name = "source_ippn")
    public String sourceIppn = "";
    @ColumnInfo(name = "icon_package_name")
    public String iconPackageName;
    @ColumnInfo(name = "icon_resource_name")
    public String iconResourceName;
    @NonNull @ColumnInfo(name = "launcher_ippn")
    public String launcherIppn = "";
    public long timestamp;
    @ColumnInfo(name = "icon_class_name")
    public String iconClassName;
}
