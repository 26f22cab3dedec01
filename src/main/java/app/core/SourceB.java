package app.core;

/** The second of the two values that a provider pair joins. */
public interface SourceB {
}
