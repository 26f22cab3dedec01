package app.core;

/** The argument a scope check is asked with. */
public interface ScopeArg {
}
