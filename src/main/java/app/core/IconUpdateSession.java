package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** One icon-database update: the entries recreated in it, by the id of the row they take over. */
public final class IconUpdateSession {
    public final Map<Long, CustomIconEntry> replaced = new LinkedHashMap<>();

    public IconUpdateSession open() {
        return new IconUpdateSession();
    }

    // Kotlin's default-argument bridge: the callers leave status and flags at 0.
    public static CustomIconEntry createEntry(IconUpdateSession session, AppItemInfo info, int defaults) {
        CustomIconEntry entry = new CustomIconEntry(0L, info.getLastUsedTime(), info.getUserKey(),
                info.getPackageName(), 0, 0);
        entry.iconName = info.getLabel();
        CharSequence displayLabel = info.getDisplayLabel();
        entry.displayName = displayLabel != null ? displayLabel.toString() : null;
        return entry;
    }

    // The new entry takes over the old one's row.
    public void replace(CustomIconEntry old, CustomIconEntry created) {
        created.id = old.id;
        replaced.put(old.id, created);
    }
}
