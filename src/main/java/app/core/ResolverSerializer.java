package app.core;

/** The instance that a resolver binding gives out: it holds its resolver. */
public final class ResolverSerializer {
    public final ResolverWrapper resolver;

    public ResolverSerializer(ResolverWrapper resolver) {
        this.resolver = resolver;
    }
}
