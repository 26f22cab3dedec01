package app.core;

/** Wraps the resolver that a binding hands on. */
public final class ResolverWrapper {
    public final DefaultResolver resolver;

    public ResolverWrapper(DefaultResolver resolver) {
        this.resolver = resolver;
    }
}
