package app.core;

/** ObjectFactory under the name ProviderFactory implements. */
public interface ValueFactory extends ObjectFactory {
}
