package app.core;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A row of FontPreview: a font variant the font picker offers, by the font's id and variant. */
@Entity(tableName = "FontPreview", primaryKeys = {"id", "variant"})
public final class PreviewAction {
    @NonNull
    public final String id;
    @NonNull
    public final String variant;

    public PreviewAction(@NonNull String id, @NonNull String variant) {
        this.id = id;
        this.variant = variant;
    }
}
