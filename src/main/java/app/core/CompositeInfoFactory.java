package app.core;

/** Schema info factories asked in order. */
public final class CompositeInfoFactory implements SchemaInfoFactory {
    public SchemaInfoFactory[] factories;
}
