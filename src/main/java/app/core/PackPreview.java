package app.core;

/** The app whose shortcut previews an icon pack. */
public final class PackPreview {
    public final CharSequence label;

    public PackPreview(CharSequence label) {
        this.label = label;
    }
}
