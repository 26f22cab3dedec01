package app.core;

import java.util.Set;

/** What a shortcut sync works on: the changed packages per user, where shortcuts come from and are stored. */
public final class ShortcutUpdateRequest {
    public final ShortcutMapper mapper;
    public final Set<PackageUserKey> packages;
    public final ShortcutSource shortcutSource;
    public final ShortcutStorage storage;
    public final UserResolver userResolver;
    // Refreshes every matched shortcut, changed or not.
    public final boolean forceUpdate;

    public ShortcutUpdateRequest(ShortcutMapper mapper, Set<PackageUserKey> packages, ShortcutSource shortcutSource,
            ShortcutStorage storage, UserResolver userResolver, boolean forceUpdate) {
        this.mapper = mapper;
        this.packages = packages;
        this.shortcutSource = shortcutSource;
        this.storage = storage;
        this.userResolver = userResolver;
        this.forceUpdate = forceUpdate;
    }
}
