package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of AppUseId: the internal id of one app's package. */
@Entity(tableName = "AppUseId",
        indices = @Index(value = "package_name", name = "app_use_id_package_name_index", unique = true))
public class AppUseIdEntity {
    @PrimaryKey @ColumnInfo(name = "internal_id")
    public long internalId;
    @NonNull @ColumnInfo(name = "package_name")
    public String packageName = "";
}
