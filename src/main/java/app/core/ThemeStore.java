package app.core;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The user's saved themes, by name, as the app's preferences keep them; the themes screen reads them. */
public final class ThemeStore {
    public static final String KEY = "dralalio.launcher.key.USER_THEMES";
    // A theme's wallpaper is kept under this prefix and the theme's name.
    public static final String WALLPAPER_KEY = "dralalio.launcher.key.USER_THEME_WALLPAPER_";

    public final SharedPreferences preferences;
    public final MutableStateFlow<List<String>> themes;

    public ThemeStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.themes = StateFlowKt.MutableStateFlow(read());
    }

    // The themes as the preferences now keep them.
    public void reload() {
        themes.setValue(read());
    }

    private List<String> read() {
        List<String> names = new ArrayList<>(preferences.getStringSet(KEY, Collections.emptySet()));
        Collections.sort(names);
        return names;
    }

    /** Saves a theme made in the editor, with its wallpaper (null: the one in use). */
    public void add(String name, Uri wallpaper) {
        List<String> names = new ArrayList<>(themes.getValue());
        names.add(name);
        Collections.sort(names);
        SharedPreferences.Editor editor = preferences.edit().putStringSet(KEY, new HashSet<>(names));
        if (wallpaper != null) {
            editor.putString(WALLPAPER_KEY + name, wallpaper.toString());
        }
        editor.apply();
        themes.setValue(names);
    }
}
