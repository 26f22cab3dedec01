package app.core;

import android.content.Context;

/** Where the user picks a new wallpaper when the theme's one is unavailable. */
public final class WallpaperPicker {
    public final Context context;

    public WallpaperPicker(Context context) {
        this.context = context;
    }
}
