package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A row of SimilarApp: an app found similar to another, at its index. */
@Entity(tableName = "SimilarApp",
        primaryKeys = {"original_app_package_name", "similar_app_package_name", "similar_app_index"})
public class SimilarAppEntity {
    public long timestamp;
    @NonNull @ColumnInfo(name = "original_app_package_name")
    public String originalAppPackageName = "";
    @NonNull @ColumnInfo(name = "similar_app_package_name")
    public String similarAppPackageName = "";
    @ColumnInfo(name = "similar_app_index")
    public int similarAppIndex;
    public int flags;
}
