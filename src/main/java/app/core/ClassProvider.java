/*
 * Interface for types that expose a Java Class object.
 */
package app.core;

public interface ClassProvider {
    Class getJavaClass();
}
