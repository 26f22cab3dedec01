/*
 * apply drives the state: it maps an accent, or -1 for none, to a cached WallpaperColorPalette,
 * decides dark mode from that palette and the stored wallpaper hints, takes the given ColorPalette
 * or builds one, caches it under accent, system accent, wallpaper id and hints, and stores it
 * under the null key of themeRegistry. colorPalette and getDefaultPalette read that entry back,
 * falling back to a light palette with accent -1 before the first apply. Listeners are told only
 * when notifyListeners is set and either the palette changed or force is set.
 */
package dralalio.launcher.theming;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.HapticFlags;
import app.core.ListenerHolder;
import app.core.PaletteKey;
import app.core.ThemeConfig;
import app.core.ThemeListener;
import app.core.ThemeManager;
import app.core.ThemeStyles;
import app.core.WallpaperPalette;
import app.core.WallpaperUtils;

import java.util.ArrayList;
import java.util.HashMap;

/** The app's theme: the palette made from the wallpaper accent, shared by every screen. */
public final class AppThemeManager implements ThemeManager {
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final SharedPreferences settings;
    public final HashMap<Integer, WallpaperColorPalette> paletteMap = new HashMap<>();
    public final HashMap<PaletteKey, ColorPalette> paletteCache = new HashMap<>();
    // The palette under the null key is the one screens show.
    public final HashMap<Object, ColorPalette> themeRegistry = new HashMap<>();
    public final ListenerHolder listenerHolder = new ListenerHolder();
    public final ThemeConfig themeConfig = new ThemeConfig(this);
    public WallpaperColorPalette currentPalette;
    public boolean darkMode;

    public AppThemeManager(Context context) {
        this.context = context;
        this.wallpaperManager = WallpaperManager.getInstance(context);
        this.settings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void applyPalette(WallpaperColorPalette palette) {
        currentPalette = palette;
    }

    public ColorPalette getDefaultPalette() {
        ColorPalette palette = themeRegistry.get(null);
        return palette != null ? palette : new ColorPalette(-1, ThemeStyles.LIGHT);
    }

    public int getWallpaperId() {
        return wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
    }

    // The colour hints of the wallpaper as last read with its accent.
    public int getWallpaperMode() {
        return settings.getInt(WallpaperUtils.HINTS_KEY, 0);
    }

    @Override
    public ColorPalette colorPalette() {
        return getDefaultPalette();
    }

    // No theme here sets a colour of its own over the palette.
    @Override
    public int overrideColor() {
        return 0;
    }

    @Override
    public WallpaperPalette getWallpaperPalette() {
        return WallpaperPalette.of(wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM));
    }

    @Override
    public int backgroundColorMode() {
        return darkMode ? ThemeStyles.DARK : ThemeStyles.LIGHT;
    }

    // The dark style is the black one (ThemeStyles.styleFor).
    @Override
    public boolean getUseBlackAsDark() {
        return true;
    }

    @Override
    public void apply(boolean force, boolean notifyListeners, Integer accent, ColorPalette palette) {
        // A null accent becomes -1, the same accent the fallback palette of getDefaultPalette
        // carries.
        int key = accent == null ? -1 : accent;
        WallpaperColorPalette wallpaperPalette = paletteMap.computeIfAbsent(key, WallpaperColorPalette::new);
        applyPalette(wallpaperPalette);
        boolean wasDark = darkMode;
        // Dark mode is recomputed on every apply from the stored hints; wasDark keeps the old
        // value for the listener check below.
        darkMode = wallpaperPalette.isDark(getWallpaperMode());
        ColorPalette made = palette != null ? palette : new ColorPalette(key, darkMode ? ThemeStyles.DARK : ThemeStyles.LIGHT);
        int systemAccent = HapticFlags.enabled ? context.getResources().getColor(android.R.color.system_accent1_500, null) : 0;
        paletteCache.put(new PaletteKey(key, systemAccent, getWallpaperId(), getWallpaperMode()), made);
        // HashMap.put returns the previous value, null on the first apply, and ColorPalette.equals
        // compares only accent and style, so applying accent 5 in light mode twice gives changed
        // true the first time and false the second.
        boolean changed = !made.equals(themeRegistry.put(null, made));
        if (notifyListeners && (changed || force)) {
            // Iterates over a copy so that a listener adding or removing listeners during its
            // callback does not break the loop.
            for (ThemeListener listener : new ArrayList<>(listenerHolder.listeners)) {
                // For each listener, onDarkModeChanged comes before onPaletteChanged, and only
                // when this call flipped the mode.
                if (darkMode != wasDark) {
                    listener.onDarkModeChanged();
                }
                listener.onPaletteChanged();
            }
        }
    }
}
