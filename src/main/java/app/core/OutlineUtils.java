/*
 * Static helper that passes a path straight to Outline.setConvexPath.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineUtils {
    public static void applyConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
