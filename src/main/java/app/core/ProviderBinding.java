package app.core;

import kotlin.jvm.functions.Function0;

/** How a bound instance is made: its factory, and its qualifier (null: none). */
public final class ProviderBinding {
    public final Function0 factory;
    public final Object qualifier;

    // mask: Kotlin's default-argument marks
    public ProviderBinding(Function0 factory, Object qualifier, int mask) {
        this.factory = factory;
        this.qualifier = qualifier;
    }
}
