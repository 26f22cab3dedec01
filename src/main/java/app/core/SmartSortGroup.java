/*
 * Supplies this group's item list with excluded items filtered out, caching the filtered copy.
 * sortedItems reads the source list and returns the cached copy while the cache key is that same
 * instance. Otherwise it copies the list, removes each excluded item that ItemSearch finds,
 * matching by a type picked from the SMART_SORT preference, and stores the result. onListUpdated
 * clears the cache before passing the update on to the base class, so the next sortedItems call
 * rebuilds.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class SmartSortGroup extends ColorGroup {
    public static final SmartSortGroupCompanion Companion = new SmartSortGroupCompanion();
    public final ItemSource source;
    public final SharedPreferences preferences;
    /**
     * Holds a CachedSort that pairs the source list it was built from with the filtered copy; null
     * means nothing is cached.
     */
    public final AtomicReference cachedSort;

    public SmartSortGroup(GroupMap groupMap, ItemSource source, SharedPreferences sharedPrefs) {
        super(groupMap, 9, 0, null, LauncherItem.Companion.getTYPE_SHORTCUT(), 8);
        LauncherItem.Companion.getClass();
        this.source = source;
        this.preferences = sharedPrefs;
        this.cachedSort = new AtomicReference(null);
    }

    public final List sortedItems() {
        CachedSort cachedSort;
        AtomicReference atomicReference = this.cachedSort;
        cachedSort = (CachedSort) atomicReference.get();
        List items = ((ListSource) this.source).items();
        // the cached result is reused while the source list instance is unchanged
        if (cachedSort != null && cachedSort.key == items) {
            return cachedSort.sorted;
        }
        ArrayList arrayList = new ArrayList(items);
        SharedPreferences sharedPreferences = this.preferences;
        LauncherItem.Companion.getClass();
        // The preference defaults to true, so with no stored value the widget type is used for
        // matching; a stored false switches to the shortcut type.
        ItemType itemType = sharedPreferences.getBoolean("dralalio.launcher.key.SMART_SORT", true) ? LauncherItem.Companion.getTYPE_WIDGET() : LauncherItem.Companion.getTYPE_SHORTCUT();
        for (Object excluded : excludedItems()) {
            int index = ItemSearch.indexOf(arrayList, excluded, itemType);
            // Only the first match for each excluded item is removed; a negative index means the
            // item is absent and is skipped.
            if (index >= 0) arrayList.remove(index);
        }
        atomicReference.set(new CachedSort(items, arrayList));
        return arrayList;
    }

    @Override
    public final void onListUpdated(List added, List removed, List current, List pinned, boolean isInitial, boolean isUpdate) {
        // An empty list skips the check; otherwise every item must be a ColorItem, and the first
        // other item fails the requirement and returns early, leaving the cache and the base class
        // untouched.
        if (!current.isEmpty()) {
            for (LauncherItem item : (List<LauncherItem>) current) {
                Companion.getClass();
                if (item instanceof ColorItem) continue;
                Preconditions.check("Failed requirement.");
                return;
            }
        }
        this.cachedSort.set(null);
        super.onListUpdated(added, removed, current, pinned, isInitial, isUpdate);
    }
}
