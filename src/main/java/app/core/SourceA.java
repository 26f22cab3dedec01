package app.core;

/** The first of the two values that a provider pair joins. */
public interface SourceA {
}
