package app.core;

/** A source of message schema information for the protobuf runtime. */
public interface SchemaInfoFactory {
}
