package app.core;

/**
 * Stand-in for the remote-config SDK: nothing is fetched here, so every key is unset and the
 * callers fall back to their built-in values.
 */
public final class RemoteConfigSource {
    /** The key's string value, or null when the key is unset. */
    public String stringValue(String key) {
        return null;
    }
}
