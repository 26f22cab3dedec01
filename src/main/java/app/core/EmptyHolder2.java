/*
 * Declares an empty final class that holds no state and adds no members of its own.
 */
package app.core;

public final class EmptyHolder2 {
}
