/*
 * Maps one saved theme to a Room row. Room builds the columns from the annotated public fields,
 * keys them by theme_id and indexes wallpaper_id for lookups by wallpaper.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of Theme: one saved theme, in the shape SchemaMigration leaves it at version 66. */
@Entity(tableName = "Theme", indices = @Index(value = "wallpaper_id", name = "theme_wallpaper_id_index"))
public class ThemeEntity {
    /**
     * The non-null string columns start as empty strings, so a new entity meets their NOT NULL
     * constraint before it is filled.
     */
    @PrimaryKey @NonNull @ColumnInfo(name = "theme_id")
    public String themeId = "";
    @NonNull @ColumnInfo(name = "wallpaper_id")
    public String wallpaperId = "";
    @ColumnInfo(name = "icon_pack_package_name")
    public String iconPackPackageName;
    @ColumnInfo(name = "icon_pack_display_name")
    public String iconPackDisplayName;
    @ColumnInfo(name = "icon_size_percentage")
    public int iconSizePercentage;
    @ColumnInfo(name = "icon_shape_id")
    public int iconShapeId;
    @NonNull @ColumnInfo(name = "font_id")
    public String fontId = "";
    @ColumnInfo(name = "prefer_hybrid_mode")
    public boolean preferHybridMode;
    /**
     * Boxed so the column is nullable; null stores no colour override.
     */
    @ColumnInfo(name = "theme_color_override")
    public Integer themeColorOverride;
    @NonNull @ColumnInfo(name = "at_a_glance_style_uuid")
    public String atAGlanceStyleUuid = "";
    @ColumnInfo(name = "top_padding_percentage")
    public float topPaddingPercentage;
    @ColumnInfo(name = "created_at")
    public long createdAt;
    @NonNull @ColumnInfo(name = "creation_reason")
    public String creationReason = "";
    @ColumnInfo(name = "creation_reason_payload")
    public String creationReasonPayload;
    /**
     * Both the field and the column default start at 0, but the boxed type still lets the column
     * hold null.
     */
    @ColumnInfo(name = "text_color_strategy", defaultValue = "0")
    public Integer textColorStrategy = 0;
}
