package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of AppUseSession: one use of the app of an AppUseId row, keyed by its start. */
@Entity(tableName = "AppUseSession",
        foreignKeys = @ForeignKey(entity = AppUseIdEntity.class, parentColumns = "internal_id",
                childColumns = "app_id", onDelete = ForeignKey.CASCADE),
        indices = @Index(value = "app_id", name = "app_id_index"))
public class AppUseSessionEntity {
    @ColumnInfo(name = "app_id")
    public long appId;
    @PrimaryKey @ColumnInfo(name = "start_time")
    public long startTime;
    public long duration;
    @ColumnInfo(name = "time_zone_offset")
    public int timeZoneOffset;
    public int flags;
}
