package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A row of Feed: the item at one index of one page of the home feed. */
@Entity(tableName = "Feed", primaryKeys = {"id", "type", "item_index"})
public class FeedEntity {
    public int id;
    public int type;
    @ColumnInfo(name = "item_id")
    public long itemId;
    @ColumnInfo(name = "item_type")
    public int itemType;
    @ColumnInfo(name = "item_index")
    public int itemIndex;
    @ColumnInfo(defaultValue = "0")
    public int flags;
    @ColumnInfo(name = "upload_timestamp", defaultValue = "0")
    public long uploadTimestamp;
}
