package app.core;

/** A screen's theme setting: whether it follows the theme. */
public final class ConfigHolder {
    public final boolean enabled;

    public ConfigHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
