package app.core;

/**
 * Declares nothing of its own and acts as a shared supertype.
 */
public abstract class AbstractContinuation extends ContinuationBase {
}
