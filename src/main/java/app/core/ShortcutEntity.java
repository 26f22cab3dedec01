/*
 * Room maps each field to a Shortcut column. Because of the foreign key, deleting a
 * CustomIconRecord row sets custom_icon_id to NULL instead of deleting its shortcuts, and the
 * index on that column serves the key's lookups. Non-null text columns start as empty strings, so
 * a row built by the no-arg constructor already meets their NOT NULL constraints.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A row of Shortcut: one app shortcut of one user, in the shape SchemaMigration leaves it at version 66. */
@Entity(tableName = "Shortcut",
        foreignKeys = @ForeignKey(entity = CustomIconRecord.class, parentColumns = "id",
                childColumns = "custom_icon_id", onDelete = ForeignKey.SET_NULL),
        indices = @Index(value = "custom_icon_id", name = "shortcut_entity_custom_icon_id_index"))
public class ShortcutEntity {
    /**
     * With autoGenerate, Room treats 0 as unset and assigns a new rowid on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @NonNull @ColumnInfo(name = "package_name")
    public String packageName = "";
    @ColumnInfo(name = "class_name")
    public String className;
    public long user;
    @NonNull @ColumnInfo(name = "shortcut_id")
    public String shortcutId = "";
    @NonNull @ColumnInfo(name = "launch_intents")
    public String launchIntents = "";
    @NonNull
    public String categories = "";
    @NonNull
    public String label = "";
    @ColumnInfo(name = "original_label")
    public String originalLabel;
    @NonNull @ColumnInfo(name = "normalized_label")
    public String normalizedLabel = "";
    /**
     * ShortcutMapper builds rows with flags 0, and copyState then restores the stored row's flags.
     */
    public int flags;
    public byte[] icon;
    @ColumnInfo(name = "icon_color")
    public int iconColor;
    @ColumnInfo(name = "original_icon")
    public byte[] originalIcon;
    @ColumnInfo(name = "original_icon_color")
    public int originalIconColor;
    @ColumnInfo(name = "time_stamp")
    public long timeStamp;
    /**
     * ShortcutMapper stores the ShortcutInfoEntity status bits here, so a pinned dynamic shortcut
     * gets 1 | 2 = 3.
     */
    public int type;
    @ColumnInfo(name = "fallback_app_id")
    public long fallbackAppId;
    @ColumnInfo(name = "app_id")
    public long appId;
    public int usage;
    @ColumnInfo(name = "icon_res")
    public String iconRes;
    @ColumnInfo(name = "long_label")
    public String longLabel;
    public int rank;
    @ColumnInfo(name = "icon_not_badged")
    public byte[] iconNotBadged;
    /**
     * The field is boxed so the column can hold the NULL that the SET_NULL foreign key writes.
     */
    @ColumnInfo(name = "custom_icon_id")
    public Long customIconId;
    /**
     * The SQL default and the field initializer agree, so rows inserted without this column and
     * rows built in Java both get "#".
     */
    @NonNull @ColumnInfo(name = "section_label", defaultValue = "#")
    public String sectionLabel = "#";

    public ShortcutEntity() {
    }

    // A row as the shortcut sync builds it; id 0 is a row not stored yet.
    @Ignore
    public ShortcutEntity(long id, String packageName, String shortcutId, long user, String label, int type, int rank, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.user = user;
        this.label = label;
        this.type = type;
        this.rank = rank;
        this.flags = flags;
    }
}
