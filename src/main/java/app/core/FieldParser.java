package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * The owner of LazyFieldWrapper's frame. parse keeps its flag in the frame and suspends until offer
 * hands the parsed value over, which parse then gives back.
 */
public final class FieldParser extends HandOverPoint {
    public Object parse(boolean flag, Continuation cont) {
        LazyFieldWrapper frame;
        if (cont instanceof LazyFieldWrapper && (((LazyFieldWrapper) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (LazyFieldWrapper) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LazyFieldWrapper(this, cont);
        }
        if (frame.label == 0) {
            frame.valueSet = flag;
            frame.label = 1;
            return await(frame);
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
