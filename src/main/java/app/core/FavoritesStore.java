package app.core;

/** The favourites' store: its current state, which each update replaces. */
public final class FavoritesStore {
    public FavoritesUpdate current;

    public FavoritesStore(FavoritesUpdate current) {
        this.current = current;
    }

    public void update(FavoritesUpdate update) {
        current = update;
    }
}
