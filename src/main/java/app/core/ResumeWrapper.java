/*
 * Continuation that stores the value it resumes with and sets the sign bit of label. It then calls
 * its owner's resumeWith with itself, so the owner can read result and label when it continues.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeWrapper extends BaseContinuation {
  public int label;
  public Object result;
  public ResumeHost fallback;
  public Object pending;

  public final ResumeHost owner;

  public ResumeWrapper(ResumeHost owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return owner.resumeWith(null, this);
  }
}
