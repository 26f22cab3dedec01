package app.core;

import kotlin.jvm.functions.Function2;

/** An icon pack being applied: the pack, the Icon Assistant's features and its switch's listener and key. */
public final class IconPackSession {
    public final Object info;
    public final FeatureFlag features;
    public final Function2 listener;
    public final Object state;

    public IconPackSession(Object info, FeatureFlag features, Function2 listener, Object state) {
        this.info = info;
        this.features = features;
        this.listener = listener;
        this.state = state;
    }
}
