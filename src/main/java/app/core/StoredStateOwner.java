package app.core;

/** Owns the preference its state is stored in. */
public final class StoredStateOwner {
    public final StringSource storedState;

    public StoredStateOwner(StringSource storedState) {
        this.storedState = storedState;
    }
}
