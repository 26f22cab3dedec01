package app.core;

import java.util.List;

/** A built settings screen: a row in its parent screen that opens its own rows. */
public final class PreferenceScreen extends PreferenceItem {
    // Shown inline in the parent instead of as a row that opens a screen.
    public final boolean expandable;
    public final boolean hasDivider;
    public final List<PreferenceItem> items;

    public PreferenceScreen(String key, List<PreferenceItem> items, boolean expandable, boolean hasDivider) {
        super(key);
        this.items = items;
        this.expandable = expandable;
        this.hasDivider = hasDivider;
    }
}
