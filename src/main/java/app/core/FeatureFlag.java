package app.core;

/** Whether a feature can be used. */
public interface FeatureFlag {
    boolean isEnabled();
}
