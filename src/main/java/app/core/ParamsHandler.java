/*
 * Merges a params map into a ParamsTarget after yielding, so coroutines already queued run first.
 * handle is re-entered on resumption and keeps the target in its frame.
 */
package app.core;

import java.util.Map;

import dralalio.launcher.util.exception.PvException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.YieldKt;

/**
 * Hands its params to a target once the coroutines already queued have run, so that they land
 * after what those coroutines put there.
 */
public final class ParamsHandler {
    public final Map<String, Object> params;

    public ParamsHandler(Map<String, Object> params) {
        this.params = params;
    }

    public Object handle(ParamsTarget target, Continuation cont) throws PvException {
        ParamsContinuation frame;
        // A resumed frame carries the sign bit in label; it is reused with the bit cleared.
        if (cont instanceof ParamsContinuation && (((ParamsContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ParamsContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ParamsContinuation(this, cont);
        }
        if (frame.label == 0) {
            frame.target = target;
            frame.label = 1;
            // On suspension the marker is returned; the next call, at label 1, rethrows any stored
            // failure instead.
            if (YieldKt.yield(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        frame.target.params.putAll(params);
        return frame.target;
    }
}
