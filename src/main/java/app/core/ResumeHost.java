package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A hand-over point with a fallback: a coroutine waits in resumeWith until a value is handed over
 * with offer. A null hand-over means this host has none, and the wait moves on to the fallback;
 * when no host in line has a value, the wait gives back the value it began with.
 */
public final class ResumeHost extends HandOverPoint {
    public final ResumeHost fallback;

    public ResumeHost(ResumeHost fallback) {
        this.fallback = fallback;
    }

    public Object resumeWith(Object pending, Continuation cont) {
        ResumeWrapper frame;
        if (cont instanceof ResumeWrapper && (((ResumeWrapper) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumeWrapper) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeWrapper(this, cont);
        }
        if (frame.label == 0) {
            frame.pending = pending;
            frame.fallback = fallback;
            frame.label = 1;
            return await(frame);
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 2 || frame.result != null) {
            return frame.result;
        }
        if (frame.fallback == null) {
            return frame.pending;
        }
        frame.label = 2;
        return frame.fallback.resumeWith(frame.pending, frame);
    }
}
