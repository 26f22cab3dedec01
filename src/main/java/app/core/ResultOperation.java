package app.core;

/** The result of a completed fetch that a service's next call is chained on. */
public final class ResultOperation {
}
