package dralalio.launcher.icon;

/** The mask drawn behind app icons; the preference stores its id. */
public enum IconShape {
    CIRCLE(0),
    SQUIRCLE(1),
    ROUNDED_SQUARE(2);

    public static final IconShape DEFAULT = CIRCLE;

    public final int id;

    IconShape(int id) {
        this.id = id;
    }
}
