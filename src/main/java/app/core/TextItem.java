package app.core;

import android.graphics.drawable.Drawable;

/** A text row's model: title, optional subtitle and icon. */
public final class TextItem implements ItemModel {
    public final CharSequence text;
    public final CharSequence subtitle;
    public final Drawable icon;

    public TextItem(CharSequence text, CharSequence subtitle, Drawable icon) {
        this.text = text;
        this.subtitle = subtitle;
        this.icon = icon;
    }
}
