package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of Notification: one posted notification of a NotificationChannel row. */
@Entity(tableName = "Notification",
        indices = @Index(value = "post_time", name = "notification_post_time_index"))
public class NotificationEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * This is an int and is neither unique nor indexed, so two notification keys may share a
     * value.
     */
    @ColumnInfo(name = "key_hash")
    public int keyHash;
    @ColumnInfo(name = "channel_internal_id")
    public long channelInternalId;
    @ColumnInfo(name = "post_time")
    public long postTime;
    @ColumnInfo(name = "reference_time")
    public long referenceTime;
    @ColumnInfo(name = "removed_time")
    public long removedTime;
    @ColumnInfo(name = "time_zone_offset")
    public int timeZoneOffset;
    public int importance;
    @ColumnInfo(name = "user_sentiment")
    public int userSentiment;
    @ColumnInfo(name = "removal_reason")
    public int removalReason;
    public int category;
    public int flags;
}
