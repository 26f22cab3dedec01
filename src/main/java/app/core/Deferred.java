package app.core;

/** A flow that can be fused with a channel's buffer (BaseValue.wrapIfNeeded). */
public abstract class Deferred extends Outcome {
}
