package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A row of Activity: one span of a kind of use, keyed by its start and type. */
@Entity(tableName = "Activity", primaryKeys = {"start_time", "type"})
public class ActivityEntity {
    public int type;
    @ColumnInfo(name = "start_time")
    public long startTime;
    public long duration;
    @ColumnInfo(name = "time_zone_offset")
    public int timeZoneOffset;
    public int flags;
}
