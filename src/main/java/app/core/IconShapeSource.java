package app.core;

/** Where icon shapes come from; a notice is set when the shape does not apply to every icon. */
public final class IconShapeSource {
    public CharSequence notice;

    public CharSequence getNotice() {
        return notice;
    }
}
