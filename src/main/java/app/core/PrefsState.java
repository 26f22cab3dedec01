package app.core;

import android.graphics.drawable.Drawable;

/** Resolves an item key to its cached icon, optionally falling back to the unbadged one. */
public final class PrefsState {
    public final IconCache cache;

    public PrefsState(IconCache cache) {
        this.cache = cache;
    }

    public Drawable resolve(ColorValue key, boolean fallback) {
        Drawable icon = cache.icons.get(key);
        return icon == null && fallback ? cache.fallbackIcons.get(key) : icon;
    }
}
