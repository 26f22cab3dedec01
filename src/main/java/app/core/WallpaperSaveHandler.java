package app.core;

import kotlin.jvm.functions.Function0;

/** What the theme screen does when its wallpaper can't be saved and the user applies the theme anyway. */
public final class WallpaperSaveHandler {
    public final Function0 applyWithoutSaving;

    public WallpaperSaveHandler(Function0 applyWithoutSaving) {
        this.applyWithoutSaving = applyWithoutSaving;
    }
}
