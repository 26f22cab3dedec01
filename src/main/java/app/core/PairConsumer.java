package app.core;

/**
 * Two-argument callback with untyped inputs and no result.
 */
public interface PairConsumer {

    /**
     * Performs this operation on the given arguments.
     *
     * @param first the first input argument
     * @param second the second input argument
     */
    void accept(Object first, Object second);

}
