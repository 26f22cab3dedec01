/*
 * Holds the suspended state of one SuspendingTask.execute call. Resuming stores the result, sets
 * the top bit of index and re-enters execute with this same continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CallContinuation extends BaseContinuation {
  public final SuspendingTask parent;
  public int count;
  public Object result;
  public SourceValue source;
  public int index;

  public CallContinuation(SuspendingTask task, Continuation completion) {
    super(completion);
    this.parent = task;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.index |= Integer.MIN_VALUE;
    return this.parent.execute(null, this);
  }
}
