package app.core;

// The home screen's display switches and the flow mode.
public final class FeatureFlags {
    public boolean hideLabels;
    public boolean showIcons;
    public boolean showBadges;
    public boolean animate;
    public boolean vibrate;
    public boolean compact;
    public boolean autoHide;
    public boolean dim;
    public boolean isWrap;
    public boolean legacy;
    public Mode mode;
    // A ripple spreads around the FAB when its coin toss lands.
    public static boolean coinFlipRipple = true;
}
