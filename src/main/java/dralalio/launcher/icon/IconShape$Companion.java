package dralalio.launcher.icon;

/** IconShape's lookups, under the name its callers import. */
public final class IconShape$Companion {
    // Null for an id no shape has: the caller reports it and falls back.
    public static IconShape fromId(int id) {
        for (IconShape shape : IconShape.values()) {
            if (shape.id == id) {
                return shape;
            }
        }
        return null;
    }

    public static IconShape defaultShape() {
        return IconShape.DEFAULT;
    }
}
