package app.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An icon pack being applied to the launcher's items: where each item the pack has no icon for
 * takes its icon from, as answered in the default-icon dialog.
 */
public final class IconPackLoader {
    // The source of an item that keeps its own icon.
    public static final String OWN_ICON = "";
    // An answered item and the package its icon comes from.
    public final Map<LauncherItem, String> iconSources = new HashMap<>();
    // The packs whose default-icon dialog has closed.
    public final Set<String> answered = new HashSet<>();
}
