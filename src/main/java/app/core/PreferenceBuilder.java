package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/** Collects the rows of one settings screen in the order they are added. */
public final class PreferenceBuilder {
    public static final String ROOT_KEY = "root";

    public final Context context;
    public final String key;
    public int titleRes;
    public int iconRes;
    public boolean expandable = true;
    public boolean hasDivider;
    private final ArrayList<PreferenceItem> items = new ArrayList<>();

    /** The builder of the settings tree's root screen. */
    public PreferenceBuilder(Context context) {
        this.context = context;
        this.key = ROOT_KEY;
    }

    /** A sub-screen of parent, under the given key. */
    public PreferenceBuilder(PreferenceBuilder parent, String key) {
        this.context = parent.context;
        this.key = key;
    }

    public void add(PreferenceItem item) {
        items.add(item);
    }

    public PreferenceScreen build() {
        PreferenceScreen screen = new PreferenceScreen(key, Collections.unmodifiableList(new ArrayList<>(items)), expandable, hasDivider);
        screen.titleRes = titleRes;
        screen.iconRes = iconRes;
        return screen;
    }
}
