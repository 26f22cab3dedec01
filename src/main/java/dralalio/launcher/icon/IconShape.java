package dralalio.launcher.icon;

import java.util.List;

/** The mask drawn behind app icons; the preference stores its id. */
public enum IconShape {
    CIRCLE(0),
    SQUIRCLE(1),
    ROUNDED_SQUARE(2);

    public static final IconShape DEFAULT = CIRCLE;
    // every shape in declaration order, as the shape picker lists them
    public static final List<IconShape> ENTRIES = List.of(values());

    public final int id;

    IconShape(int id) {
        this.id = id;
    }
}
