/*
 * Declares a single accessor, getName, for whatever reports a name.
 */
package app.core;

public interface NameProvider {
    String getName();
}
