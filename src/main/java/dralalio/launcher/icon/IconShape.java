package dralalio.launcher.icon;

import app.core.EnumEntryList;

import dralalio.launcher.R;

import java.util.List;

/** The mask drawn behind app icons; the preference stores its id. */
public enum IconShape {
    CIRCLE(0, R.drawable.ic_ip_act_circle),
    SQUIRCLE(1, R.drawable.ic_ip_act_squircle),
    ROUNDED_SQUARE(2, R.drawable.ic_ip_act_rounded_rectangle);

    public static final IconShape DEFAULT = CIRCLE;
    // every shape in declaration order, as the shape picker lists them
    public static final List<IconShape> ENTRIES = new EnumEntryList<>(values());
    public static final IconShape$Companion Companion = new IconShape$Companion();

    public final int id;
    // The shape's picture, shown by the shape picker.
    public final Integer iconRes;

    IconShape(int id, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
    }
}
