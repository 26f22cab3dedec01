package app.core;

/** The remote-config component: the config and its update registry. */
public final class ConfigComponent {
    public final RemoteConfig config;

    public ConfigComponent(RemoteConfig config) {
        this.config = config;
    }

    public RemoteConfig getConfig() {
        return config;
    }
}
