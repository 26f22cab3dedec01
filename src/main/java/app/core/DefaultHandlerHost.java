/*
 * Gives each host its own ListenerSet, the same one on every call.
 */
package app.core;

public final class DefaultHandlerHost implements HandlerHost {
    private final ListenerSet handler = new ListenerSet();

    @Override
    public ListenerSet getHandler() {
        return handler;
    }
}
