package app.core;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of FontFile: one stored font file, found by its size, name and variant. */
@Entity(tableName = "FontFile")
public final class FontFileEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public final long size;
    @NonNull
    public final String name;
    @NonNull
    public final String variant;

    public FontFileEntry(long size, @NonNull String name, @NonNull String variant) {
        this.size = size;
        this.name = name;
        this.variant = variant;
    }
}
