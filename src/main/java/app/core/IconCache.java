package app.core;

import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Icons of the items that cache them, by item key: badged in icons, unbadged in fallbackIcons. */
public final class IconCache {
    public final Map<ColorValue, Drawable> icons = new ConcurrentHashMap<>();
    public final Map<ColorValue, Drawable> fallbackIcons = new ConcurrentHashMap<>();
}
