package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The user's saved themes, by name, as the app's preferences keep them; the themes screen reads them. */
public final class ThemeStore {
    public static final String KEY = "dralalio.launcher.key.USER_THEMES";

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
}
