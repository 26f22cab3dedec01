/*
 * Holds one CachedInstance that is created lazily on first access and then reused.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CachedInstances {
    public static final Lazy INSTANCE = LazyKt.lazy(CachedInstance::new);

    private CachedInstances() {}
}
