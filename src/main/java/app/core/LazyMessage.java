package app.core;

/** A protobuf-lite message's part that keeps the fields its class does not know. */
public abstract class LazyMessage {
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
}
