/*
 * Final class with no members, so every instance is stateless and alike.
 */
package app.core;

public final class EmptyToken {}
