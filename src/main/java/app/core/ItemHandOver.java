package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A hand-over point for an item of an adapter: handle keeps the adapter and item in its frame
 * (ResultSlot) and suspends until offer hands it a value, which handle then gives back.
 */
public final class ItemHandOver extends HandOverPoint {
    public Object handle(Adapter adapter, LauncherItem cursor, Continuation cont) {
        ResultSlot frame;
        if (cont instanceof ResultSlot && (((ResultSlot) cont).index & Integer.MIN_VALUE) != 0) {
            frame = (ResultSlot) cont;
            frame.index -= Integer.MIN_VALUE;
        } else {
            frame = new ResultSlot(this, cont);
        }
        if (frame.index == 0) {
            frame.adapter = adapter;
            frame.cursor = cursor;
            frame.index = 1;
            return await(frame);
        }
        ResultKt.throwOnFailure(frame.value);
        return frame.value;
    }
}
