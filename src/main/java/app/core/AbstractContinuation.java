/*
 * Abstract coroutine continuation base that only forwards its completion upward.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class AbstractContinuation extends BaseContinuation {
    protected AbstractContinuation(Continuation completion) {
        super(completion);
    }
}
