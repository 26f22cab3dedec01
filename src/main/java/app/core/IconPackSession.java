package app.core;

/** An icon pack being applied: the pack, the Icon Assistant's features and its switch's listener and key. */
public final class IconPackSession {
    public final Object info;
    public final FeatureFlag features;
    public final BiCallback listener;
    public final Object state;

    public IconPackSession(Object info, FeatureFlag features, BiCallback listener, Object state) {
        this.info = info;
        this.features = features;
        this.listener = listener;
        this.state = state;
    }
}
