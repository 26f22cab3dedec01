package app.core;

// The parser a captured Value is handed to; ActionDispatcher opcode 5 does not read it.
public interface TagParser {
}
