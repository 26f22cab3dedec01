package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A field of an item that is known later: compute keeps the item in its frame (LazyFieldHolder)
 * and suspends until offer hands the field's value over, which compute then gives back.
 */
public final class ItemSchema extends HandOverPoint {
    public Object compute(LauncherItem item, Continuation cont) {
        LazyFieldHolder frame;
        if (cont instanceof LazyFieldHolder && (((LazyFieldHolder) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (LazyFieldHolder) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LazyFieldHolder(this, cont);
        }
        if (frame.label == 0) {
            frame.item = item;
            frame.label = 1;
            return await(frame);
        }
        ResultKt.throwOnFailure(frame.value);
        return frame.value;
    }
}
