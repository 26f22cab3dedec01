/*
 * Maps the Room table NotificationChannel. The unique index over user, package_name and channel_id
 * allows at most one row per combination, so inserting a duplicate breaks the constraint.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of NotificationChannel: one channel of one app of one user. */
@Entity(tableName = "NotificationChannel",
        indices = @Index(value = {"user", "package_name", "channel_id"},
                name = "notification_channel_user_package_cid_index", unique = true))
public class NotificationChannelEntity {
    // Room fills this in on insert when it is left at 0, so this key never identifies a channel.
    // The unique index does that.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "internal_id")
    public long internalId;
    public long user;
    @NonNull @ColumnInfo(name = "package_name")
    public String packageName = "";
    @NonNull @ColumnInfo(name = "channel_id")
    public String channelId = "";
    // Unlike packageName and channelId, these two columns are not marked NonNull and may be stored
    // as SQL NULL.
    @ColumnInfo(name = "parent_channel_id")
    public String parentChannelId;
    @ColumnInfo(name = "channel_name")
    public String channelName;
}
