package app.core;

// The companion object of a resolver class; it has no members.
public final class ResolverCompanion {
}
