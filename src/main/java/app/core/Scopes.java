package app.core;

import org.koin.core.registry.ScopeRegistry;

/** Koin's scopes: the root scope's name ends the index key of every definition in it. */
public final class Scopes {
    public static final String PROVIDER_PREFIX = ScopeRegistry.Companion.getRootScopeQualifier().getValue();

    private Scopes() {}
}
