package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of Oc: one launch of an item, keyed by its date. */
@Entity(tableName = "Oc")
public class OcEntity {
    @PrimaryKey
    public long date;
    @ColumnInfo(name = "item_id")
    public long itemId;
    @ColumnInfo(name = "item_type")
    public int itemType;
    public int flags;
    // The upgrade's default is the device's offset when it ran, so none is declared here.
    @ColumnInfo(name = "time_zone_offset")
    public int timeZoneOffset;
    @ColumnInfo(defaultValue = "0")
    public long duration;
}
