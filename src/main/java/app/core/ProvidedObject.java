package app.core;

/** An object that a lazy holder provides once. */
public final class ProvidedObject {
}
