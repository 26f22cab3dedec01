/*
 * Maps one ContextualProfile row: an auto-numbered key, a uuid, flags and two times.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of ContextualProfile: one profile by its uuid. */
@Entity(tableName = "ContextualProfile",
        indices = @Index(value = "uuid", name = "index_ContextualProfile_uuid", unique = true))
public class ContextualProfileEntity {
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "feed_type")
    public long feedType;
    /**
     * The unique index allows at most one row per uuid.
     */
    @NonNull
    public String uuid = "";
    public int flags;
    @ColumnInfo(name = "creation_time")
    public long creationTime;
    @ColumnInfo(name = "last_trigger_time")
    public long lastTriggerTime;
}
