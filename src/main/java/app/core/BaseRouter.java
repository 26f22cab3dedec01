package app.core;

// A router that hands requests to the host it is attached to.
public abstract class BaseRouter {
    public final RouterConfig config;
    protected Object host;

    protected BaseRouter(RouterConfig config) {
        this.config = config;
    }

    public final void attach(Object host) {
        this.host = host;
    }

    protected final void ensureAttached() {
        if (host == null) {
            throw new IllegalStateException("router is not attached to a host");
        }
    }
}
