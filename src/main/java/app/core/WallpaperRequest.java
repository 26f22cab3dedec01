package app.core;

import java.io.File;

/** An image file to set as wallpaper, and which wallpapers (WallpaperManager.FLAG_*) it becomes. */
public final class WallpaperRequest {
    public final File file;
    public final int which;

    public WallpaperRequest(File file, int which) {
        this.file = file;
        this.which = which;
    }
}
