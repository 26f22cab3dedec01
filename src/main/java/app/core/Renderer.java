/*
 * A thin wrapper over Resources.getDrawableForDensity that always passes a null theme.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Loads drawables at a density (0: the device's). */
public final class Renderer {
    private final Resources resources;

    public Renderer(Resources resources) {
        this.resources = resources;
    }

    public Drawable load(int density, int resId) {
        // The parameters are swapped relative to the platform method: here density comes first,
        // while the call takes resId first.
        return resources.getDrawableForDensity(resId, density, null);
    }
}
