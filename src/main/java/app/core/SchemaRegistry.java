package app.core;

/** Protobuf-lite's registry of message schemas. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private static final Schema SCHEMA = new Schema();

    // What a schema freezes here, the unknown fields, is common to every message class.
    public Schema schemaFor(Class<?> messageClass) {
        return SCHEMA;
    }

    public static final class Schema {
        public void makeImmutable(Object message) {
            ((LazyMessage) message).unknownFields.makeImmutable();
        }
    }
}
