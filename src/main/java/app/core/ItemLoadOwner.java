package app.core;

import kotlin.jvm.functions.Function0;

/** A screen waiting for its items: isLoading while it waits, onLoaded runs once they came. */
public final class ItemLoadOwner {
    public boolean isLoading;
    public final Function0 onLoaded;

    public ItemLoadOwner(boolean isLoading, Function0 onLoaded) {
        this.isLoading = isLoading;
        this.onLoaded = onLoaded;
    }
}
