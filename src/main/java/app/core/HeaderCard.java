package app.core;

import android.graphics.drawable.Drawable;

/** An expandable card's content: its icon, its header, and the text it shows when expanded. */
public final class HeaderCard {
    public final Drawable icon;
    public final CharSequence header;
    public final CharSequence content;

    public HeaderCard(Drawable icon, CharSequence header, CharSequence content) {
        this.icon = icon;
        this.header = header;
        this.content = content;
    }
}
