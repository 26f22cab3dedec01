package app.core;

/** What a lazy value's factory is made for; the factory does not keep it. */
public interface ProviderHost {
}
