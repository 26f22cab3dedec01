package app.core;

/** Protobuf-lite's schema of the fields a message's class does not know. */
public abstract class UnknownFieldSchema {
    // The message's unknown-field set to write into.
    public abstract UnknownFieldSetLite getBuilderFromMessage(Object message);
}
