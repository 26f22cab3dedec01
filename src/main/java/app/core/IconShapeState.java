package app.core;

/** What the icon-shape picker reads: the shape source and the stored shape preferences. */
public final class IconShapeState {
    public final IconShapeSource shapeSource;
    public final IconShapePreferences prefs;

    public IconShapeState(IconShapeSource shapeSource, IconShapePreferences prefs) {
        this.shapeSource = shapeSource;
        this.prefs = prefs;
    }
}
