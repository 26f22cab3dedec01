/*
 * Only bundles what a search needs: the collection screen, its shown items, candidate matches and
 * a storage object. The lists are not copied, so later changes to them show through these fields.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.ArrayList;
import java.util.List;

/** Finds the selected wallpaper among a collection screen's entries and scrolls to it. */
public final class WallpaperSearch {
    public final WallpaperCollectionActivity activity;
    /**
     * Typed as Object, so the list can hold entries of mixed kinds.
     */
    public final ArrayList<Object> items;
    public final List<MatchEntry> candidates;
    public final ListStorage storage;

    public WallpaperSearch(WallpaperCollectionActivity activity, ArrayList<Object> items, List<MatchEntry> candidates, ListStorage storage) {
        this.activity = activity;
        this.items = items;
        this.candidates = candidates;
        this.storage = storage;
    }
}
