package app.core;

/** A state of the FavoritesStore: the value it holds. */
public final class FavoritesUpdate {
    public final Object value;

    public FavoritesUpdate(Object value) {
        this.value = value;
    }
}
