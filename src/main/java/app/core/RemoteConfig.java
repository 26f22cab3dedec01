package app.core;

/**
 * Stand-in for the remote-config SDK: nothing is fetched, so every key reads as the SDK's
 * default for an unset value.
 */
public final class RemoteConfig {
    // Its source fetches nothing either: listeners hear an empty config.
    public final UpdateRegistry updateRegistry = new UpdateRegistry(() -> Tasks.forResult(null), Runnable::run);

    public static double getDouble(RemoteConfig config, String key) {
        return 0.0;
    }

    // An unset key reads as null, so the callers' own fallbacks apply.
    public Integer getInt(String key) {
        return null;
    }

    public Boolean getBoolean(String key) {
        return null;
    }
}
