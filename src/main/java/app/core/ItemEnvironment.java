/*
 * Bundles what launcher items are built with: the constructor keeps the given context, icon cache,
 * database and lifecycle owner, and derives the lifecycle, resources and a user manager from them
 * once.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomDatabase;

/**
 * The shared dispatcher that a RequestFactory hands to each task, and what every launcher item is
 * made with.
 */
public class ItemEnvironment {
    public final Context context;
    public final IconCache iconCache;
    public final RoomDatabase database;
    public final LifecycleOwner owner;
    public final Lifecycle lifecycle;
    public final Resources resources;
    public final UserManagerImpl userManager;

    public ItemEnvironment(Context context, IconCache iconCache, RoomDatabase database, LifecycleOwner owner) {
        this.context = context;
        this.iconCache = iconCache;
        this.database = database;
        this.owner = owner;
        // Read once at construction, so owner must be non-null then; later calls see this same
        // Lifecycle object.
        this.lifecycle = owner.getLifecycle();
        this.resources = context.getResources();
        // Each environment makes its own UserManagerImpl.
        this.userManager = new UserManagerImpl(context);
    }
}
