/*
 * Bundles five final references (context, user manager, label resolver, icon cache and label
 * cache) into one object passed as a unit; none can be swapped after construction.
 */
package app.core;

import android.content.Context;

// What an icon-database sync renders and resolves with.
public final class SyncConfig {
    public final Context context;
    public final UserManagerWrapper userManager;
    public final LabelResolver resolver;
    public final IconCache iconCache;
    public final LabelCache labelCache;

    public SyncConfig(Context context, UserManagerWrapper userManager, LabelResolver resolver, IconCache iconCache,
            LabelCache labelCache) {
        this.context = context;
        this.userManager = userManager;
        this.resolver = resolver;
        this.iconCache = iconCache;
        this.labelCache = labelCache;
    }
}
