package app.core;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A row of the Followers table: a followed item by its id and kind. */
@Entity(tableName = "Followers", primaryKeys = {"id", "type"})
public final class FollowerEntity {
    @NonNull
    public final String id;
    public final int type;

    public FollowerEntity(@NonNull String id, int type) {
        this.id = id;
        this.type = type;
    }
}
