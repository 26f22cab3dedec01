package app.core;

// The argument of a DI factory call; ActionDispatcher opcode 28 does not read it.
public interface FactoryInput {
}
