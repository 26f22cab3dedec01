package app.core;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Koin's scopes: the root scope's name ends the index key of every definition in it; a host's
 * scope (its own, else the root scope) resolves the host's dependencies.
 */
public final class Scopes {
    public static final String PROVIDER_PREFIX = ScopeRegistry.Companion.getRootScopeQualifier().getValue();

    private final Scope scope;

    private Scopes(Scope scope) {
        this.scope = scope;
    }

    public static Scopes getScope(ComponentCallbacks host) {
        return new Scopes(AndroidKoinScopeExtKt.getKoinScope(host));
    }

    public Object resolve(KClass type, Qualifier qualifier, Function0 parameters) {
        return scope.get(type, qualifier, parameters);
    }
}
