package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A row of wallpaper_id_mappings: the wallpaper a device's system wallpaper id stands for. */
@Entity(tableName = "wallpaper_id_mappings", primaryKeys = {"android_wallpaper_id", "device_id"})
public class WallpaperIdMappingEntity {
    @ColumnInfo(name = "android_wallpaper_id")
    public int androidWallpaperId;
    @NonNull @ColumnInfo(name = "wallpaper_id")
    public String wallpaperId = "";
    @NonNull @ColumnInfo(name = "device_id")
    public String deviceId = "";
}
