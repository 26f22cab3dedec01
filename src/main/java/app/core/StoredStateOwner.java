package app.core;

/** Owns the preference its state is stored in. */
public final class StoredStateOwner {
    public final StringSource sBitrates;

    public StoredStateOwner(StringSource sBitrates) {
        this.sBitrates = sBitrates;
    }
}
