package app.core;

// An element that ActionDispatcher opcode 6 numbers by name.
public final class NamedElement {
    public final String name;

    public NamedElement(String name) {
        this.name = name;
    }
}
