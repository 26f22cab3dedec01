package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of Widget: one home-screen widget of one user, in the shape SchemaMigration leaves it at version 66. */
@Entity(tableName = "Widget")
public class WidgetEntity {
    @PrimaryKey
    public long id;
    @NonNull @ColumnInfo(name = "package_name")
    public String packageName = "";
    @NonNull @ColumnInfo(name = "class_name")
    public String className = "";
    public long user;
    @ColumnInfo(name = "time_stamp")
    public long timeStamp;
    @ColumnInfo(name = "widget_id")
    public int widgetId;
    public int width;
    public int height;
    public int alignment;
    @NonNull
    public String label = "";
    @NonNull @ColumnInfo(name = "normalized_label")
    public String normalizedLabel = "";
    public int flags;
    /**
     * The column default "#" applies to rows inserted by SQL that omits the column; objects made
     * in code start with the same value from the field.
     */
    @NonNull @ColumnInfo(name = "section_label", defaultValue = "#")
    public String sectionLabel = "#";
}
