package app.core;

/** The resolver used when none other is registered. */
public final class DefaultResolver {
}
