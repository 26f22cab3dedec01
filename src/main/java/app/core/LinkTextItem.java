package app.core;

import android.graphics.drawable.Drawable;

/**
 * A link row's model: a title and a text whose link spans can be tapped. (ItemViewHolder named it
 * LinkItem, which is the launcher's link action item.)
 */
public final class LinkTextItem implements ItemModel {
    public final CharSequence text;
    public final CharSequence linkText;
    public final Drawable icon;

    public LinkTextItem(CharSequence text, CharSequence linkText, Drawable icon) {
        this.text = text;
        this.linkText = linkText;
        this.icon = icon;
    }
}
