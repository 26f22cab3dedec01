/*
 * Maps each application of a theme to its own row. theme_id is indexed so a theme's records can be
 * found without a full scan.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of ThemeLogRecord: when a theme was applied. */
@Entity(tableName = "ThemeLogRecord", indices = @Index(value = "theme_id", name = "theme_log_theme_id_index"))
public class ThemeLogRecordEntity {
    /**
     * When left at 0 on insert, autoGenerate lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "entity_id")
    public long entityId;
    @NonNull @ColumnInfo(name = "theme_id")
    public String themeId = "";
    @ColumnInfo(name = "applied_on")
    public long appliedOn;
}
