package app.core;

/**
 * Stand-in for the remote-config SDK: nothing is fetched, so every key reads as the SDK's
 * default for an unset value.
 */
public final class RemoteConfig {
    public static double getDouble(RemoteConfig config, String key) {
        return 0.0;
    }
}
