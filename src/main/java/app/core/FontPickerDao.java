package app.core;

import android.content.ContentValues;

/** Writes the font picker's rows: the font variants it offers. */
public final class FontPickerDao {
    public final EntityInsertAdapter<PreviewAction> context = new EntityInsertAdapter<PreviewAction>("FontPreview") {
        @Override
        protected ContentValues values(PreviewAction preview) {
            ContentValues v = new ContentValues();
            v.put("id", preview.id);
            v.put("variant", preview.variant);
            return v;
        }
    };
}
