package app.core;

/** The Icon Assistant's features: whether they are available and whether the user switched them on. */
public final class FeatureState implements FeatureFlag {
    public final boolean enabled;
    public boolean toggled;

    public FeatureState(boolean enabled, boolean toggled) {
        this.enabled = enabled;
        this.toggled = toggled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
