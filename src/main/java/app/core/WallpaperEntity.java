/*
 * Room maps each instance to a row of the wallpaper table, with a generated row key and a unique
 * index on the string id.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of wallpaper: one wallpaper by its id. */
@Entity(tableName = "wallpaper", indices = @Index(value = "id", name = "index_wallpaper_id", unique = true))
public class WallpaperEntity {
    /**
     * With autoGenerate, Room treats 0 as unset and assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "entity_id")
    public long entityId;
    @NonNull
    public String id = "";
    @NonNull
    public String type = "";
    @NonNull
    public String data = "";
    @ColumnInfo(name = "resource_id")
    public int resourceId;
    public String crop;
}
