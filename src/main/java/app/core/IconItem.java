package app.core;

/** An icon row's model: the icon is resolved when the row binds, against the row's context. */
public final class IconItem implements ItemModel {
    public final IconSource iconSource;
    public final CharSequence title;
    public final CharSequence subtitle;

    public IconItem(IconSource iconSource, CharSequence title, CharSequence subtitle) {
        this.iconSource = iconSource;
        this.title = title;
        this.subtitle = subtitle;
    }
}
