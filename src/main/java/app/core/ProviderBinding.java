package app.core;

/** How a bound instance is made: its factory, and its qualifier (null: none). */
public final class ProviderBinding {
    public final ObjectFactory factory;
    public final Object qualifier;

    // mask: Kotlin's default-argument marks
    public ProviderBinding(ObjectFactory factory, Object qualifier, int mask) {
        this.factory = factory;
        this.qualifier = qualifier;
    }
}
