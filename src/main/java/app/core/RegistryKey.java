/*
 * Holds a registry's name, with one shared key named "default".
 */
package app.core;

/** Names a registry. */
public final class RegistryKey {
    public static final RegistryKey DEFAULT = new RegistryKey("default");

    public final String name;

    public RegistryKey(String name) {
        this.name = name;
    }
}
