/*
 * Room entity for the App table, with one row for each launcher activity, unique by package, class
 * and user together. A row may point to a custom icon; deleting that icon sets custom_icon_id to
 * null and keeps the app row. The non-null text and byte columns start empty, so a new row meets
 * the NOT NULL columns before it is filled.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of App: one launcher activity of one user, in the shape SchemaMigration leaves it at version 66. */
@Entity(tableName = "App",
        foreignKeys = @ForeignKey(entity = CustomIconRecord.class, parentColumns = "id",
                childColumns = "custom_icon_id", onDelete = ForeignKey.SET_NULL),
        indices = {
                @Index(value = {"package_name", "class_name", "user"}, name = "app_entity_pcu_index", unique = true),
                @Index(value = "custom_icon_id", name = "app_entity_custom_icon_id_index")})
public class AppEntity {
    @PrimaryKey
    public long id;
    @NonNull @ColumnInfo(name = "package_name")
    public String packageName = "";
    @NonNull @ColumnInfo(name = "class_name")
    public String className = "";
    public long user;
    public int flags;
    @NonNull
    public byte[] icon = new byte[0];
    @ColumnInfo(name = "icon_color")
    public int iconColor;
    @ColumnInfo(name = "version_code")
    public long versionCode;
    @ColumnInfo(name = "install_date")
    public long installDate;
    @ColumnInfo(name = "added_to_db_date")
    public long addedToDbDate;
    @ColumnInfo(name = "last_updated_date")
    public long lastUpdatedDate;
    @NonNull
    public String label = "";
    @NonNull @ColumnInfo(name = "normalized_label")
    public String normalizedLabel = "";
    public int categories;
    @ColumnInfo(name = "store_cat")
    public int storeCat;
    public int usage;
    public int rank;
    // This is a nullable Long because the SET_NULL rule clears it when the referenced icon row is
    // deleted.
    @ColumnInfo(name = "custom_icon_id")
    public Long customIconId;
    // The '#' default is also written into the column definition, so rows inserted without a
    // section label get '#' as well.
    @NonNull @ColumnInfo(name = "section_label", defaultValue = "#")
    public String sectionLabel = "#";
}
