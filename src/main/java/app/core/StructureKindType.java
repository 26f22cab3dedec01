package app.core;

/** The structure kinds of a serial descriptor. */
public enum StructureKindType {
    CLASS, LIST, MAP, OBJECT
}
