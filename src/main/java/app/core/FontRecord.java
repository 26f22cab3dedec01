package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of Font: a font the user picked; name holds the id of its FontFile row. */
@Entity(tableName = "Font")
public final class FontRecord {
    @PrimaryKey @NonNull
    public final String id;
    @ColumnInfo(name = "file_id")
    public long name;

    public FontRecord(@NonNull String id) {
        this.id = id;
    }
}
