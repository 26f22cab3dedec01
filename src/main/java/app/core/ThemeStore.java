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

    public final MutableStateFlow<List<String>> themes;

    public ThemeStore(SharedPreferences preferences) {
        List<String> names = new ArrayList<>(preferences.getStringSet(KEY, Collections.emptySet()));
        Collections.sort(names);
        this.themes = StateFlowKt.MutableStateFlow(names);
    }
}
