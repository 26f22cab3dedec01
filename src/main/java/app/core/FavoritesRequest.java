package app.core;

/** An app was added to the favourites: the favourites' store, the launcher's groups and the session flags. */
public final class FavoritesRequest {
    public final FavoritesStore store;
    public final GroupMap groups;
    public final SessionFlags flags;

    public FavoritesRequest(FavoritesStore store, GroupMap groups, SessionFlags flags) {
        this.store = store;
        this.groups = groups;
        this.flags = flags;
    }
}
