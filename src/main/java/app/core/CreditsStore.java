package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.theming.ThemeController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The theme registry: the resumed themed screens, each restarted in the new theme when the theme
 * changes. It also queues the credits updates that the credits row adds.
 */
public class CreditsStore implements ThemeListener {
    public final ArrayList<BaseThemedActivity> observers = new ArrayList<>();
    public final List<CreditsUpdate> updates = new ArrayList<>();
    // Item keys picked for colouring, and the groups they are looked up in.
    public final ArrayList<Object> ids = new ArrayList<>();
    public GroupMap map;
    // Told (ids, colours) when the picked items' colours are committed.
    public Function2<Object, Object, ?> listener;
    public SharedPreferences.Editor editor;
    // Set when startup has finished.
    public boolean loaded;
    // The palette the themes are shown in.
    public Palette palette;

    public void add(CreditsUpdate update) {
        updates.add(update);
    }

    // The picked items are handed to the listener again; unless forced, only when some are picked.
    public void refresh(boolean force) {
        if (listener != null && (force || !ids.isEmpty())) {
            listener.invoke(ids, updates);
        }
    }

    @Override
    public void onDarkModeChanged() {
        restartObservers();
    }

    @Override
    public void onPaletteChanged() {
        restartObservers();
    }

    // A screen that may have changed theme settings is left: the theme is worked out again, and
    // the observers restart if it came out different.
    public void refresh() {
        new ThemeController(ThemeInitializer.manager).onThemeChanged();
    }

    private void restartObservers() {
        for (BaseThemedActivity activity : new ArrayList<>(observers)) {
            activity.restartWithAnimation();
        }
    }
}
