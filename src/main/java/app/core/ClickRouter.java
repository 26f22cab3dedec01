/*
 * Forwards each request event to ClickHandler after ensureAttached, casting the inherited host to
 * ClickHandler.
 */
package app.core;

public final class ClickRouter extends BaseRouter {
    public ClickRouter(RouterConfig config) {
        super(config);
    }

    public final void dispatchRequest(RequestEvent event) {
        ensureAttached();
        ClickHandler.handleClick((ClickHandler) host, event);
    }
}
