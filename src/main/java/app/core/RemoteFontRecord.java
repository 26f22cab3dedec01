/*
 * A Room entity for RemoteFontMetadata. Rows are keyed by the pair of id and variant, so one font
 * id may have several rows, one per variant, each with its own three scale values.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A row of RemoteFontMetadata: one variant of a downloadable font and its scales. */
@Entity(tableName = "RemoteFontMetadata", primaryKeys = {"id", "variant"})
public final class RemoteFontRecord {
    // Room requires primary key columns to be non-null, which is why both id and variant carry
    // NonNull.
    @NonNull
    public final String id;
    @NonNull
    public final String variant;
    public final float scale;
    // Without ColumnInfo the column would take the field's name; this gives the snake_case name
    // that RemoteFontDao writes.
    @ColumnInfo(name = "alphabet_scale")
    public final float alphabetScale;
    @ColumnInfo(name = "clock_scale")
    public final float clockScale;

    public RemoteFontRecord(@NonNull String id, @NonNull String variant, float scale, float alphabetScale, float clockScale) {
        this.id = id;
        this.variant = variant;
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }
}
