package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Takes item deliveries for its sink (ActionDispatcher4 kind 5) until done. */
public final class ItemLoader {
    public final ItemSink captured;
    public final ItemLoadOwner owner;
    public final CoroutineScope scope;
    public boolean done;

    public ItemLoader(ItemSink captured, ItemLoadOwner owner, CoroutineScope scope) {
        this.captured = captured;
        this.owner = owner;
        this.scope = scope;
    }
}
