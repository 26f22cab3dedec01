package app.core;

/** Names the logger of the extension-registry loading. */
public final class RegistryLogger {
    private RegistryLogger() {
    }
}
