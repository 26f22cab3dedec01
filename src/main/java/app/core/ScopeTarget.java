package app.core;

/** What a scope check is asked for. */
public interface ScopeTarget {
}
