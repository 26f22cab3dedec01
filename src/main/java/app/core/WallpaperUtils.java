package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.SharedPreferences;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class WallpaperUtils {
    public static final String ACCENT_KEY = "dralalio.launcher.key.WALLPAPER_ACCENT";
    public static final String HINTS_KEY = "dralalio.launcher.key.WALLPAPER_COLOR_HINTS";

    private WallpaperUtils() {}

    /**
     * The wallpaper's primary colour, or -1 when it has none. The read is a call to the system
     * that may be slow: past the timeout, or when it fails, the last accent read is returned.
     * Each read is kept in settings with the wallpaper's colour hints.
     */
    public static int computeAccent(WallpaperManager wallpaperManager, SharedPreferences settings, Duration timeout) {
        FutureTask<Integer> read = new FutureTask<>(() -> {
            WallpaperColors colors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            int accent = colors == null ? -1 : colors.getPrimaryColor().toArgb();
            // Kept even when the caller stopped waiting, so the next read has it.
            settings.edit()
                    .putInt(ACCENT_KEY, accent)
                    .putInt(HINTS_KEY, colors == null ? 0 : colors.getColorHints())
                    .apply();
            return accent;
        });
        new Thread(read, "wallpaper-colors").start();
        try {
            return read.get(timeout.toMillis(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return settings.getInt(ACCENT_KEY, -1);
        }
    }
}
