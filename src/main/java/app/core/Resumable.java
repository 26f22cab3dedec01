package app.core;

import kotlin.coroutines.Continuation;

/** A continuation of the app's suspend calls (BaseContinuation frames and their intercepted forms). */
public interface Resumable extends Continuation<Object> {
}
