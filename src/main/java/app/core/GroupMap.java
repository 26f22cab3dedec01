package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The launcher's item groups by id. */
public final class GroupMap {
    public final Map<Integer, ColorGroup> groups = new LinkedHashMap<>();
    // The favourites group, once made.
    public ColorGroup favorites;
}
