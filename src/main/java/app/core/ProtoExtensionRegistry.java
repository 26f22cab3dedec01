package app.core;

/** The protobuf extension registry that a generated registry loader makes; none is generated here. */
public class ProtoExtensionRegistry {
}
