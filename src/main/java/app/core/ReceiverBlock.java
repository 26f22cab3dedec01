package app.core;

// The receiver a default-opcode dispatch hands to its ActionDispatcher4.
public final class ReceiverBlock {
}
